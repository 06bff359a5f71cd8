package clicks;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belrito.base.activity.BaseProductDetailActivity;
import com.belrito.base.activity.CommonShowcaseUrlActivity;

import sizechart.SizeChart;

/** The size chart row: a chart with a url opens that page, otherwise the chart image is shown as a description tab. */
public class SizeChartClickListener implements View.OnClickListener {
    public final BaseProductDetailActivity activity;
    public final SizeChart sizeChart;

    public SizeChartClickListener(BaseProductDetailActivity activity, SizeChart sizeChart) {
        this.activity = activity;
        this.sizeChart = sizeChart;
    }

    @Override
    public void onClick(View view) {
        // A null or empty url falls back to the image; when both are present the url wins.
        if (!TextUtils.isEmpty(sizeChart.getUrl())) {
            activity.startActivity(new Intent(activity, CommonShowcaseUrlActivity.class)
                    .putExtra("url", sizeChart.getUrl()).putExtra("title", sizeChart.getTitle()));
        } else {
            // width:100% fits the image to the tab's width whatever its own size.
            activity.showTabContent(sizeChart.getTitle(), "<img src=\"" + sizeChart.getImageUrl() + "\" style=\"width:100%\"/>", "sizechart");
        }
    }
}
