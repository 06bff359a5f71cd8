package handlers;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belrito.theme3.activity.Theme3ProductDetailActivity;

import sizechart.SizeChart;

/** Receives the remote size chart answer: an empty one (or a failed request, null) hides the chart row, any other shows the chart. */
public class SizeChartCallback {
    public final Theme3ProductDetailActivity activity;
    public final ViewGroup sizeChartView;
    public final SizeChart sizeChart;

    public SizeChartCallback(Theme3ProductDetailActivity activity, ViewGroup sizeChartView, SizeChart sizeChart) {
        this.activity = activity;
        this.sizeChartView = sizeChartView;
        this.sizeChart = sizeChart;
    }

    public void onResponse(String response) {
        // The texts null and {} also count as empty; TextUtils.isEmpty covers both a null and an
        // empty answer.
        if (TextUtils.isEmpty(response) || "null".equals(response) || "{}".equals(response)) {
            sizeChartView.setVisibility(View.GONE);
            // Dropping the listener keeps the hidden row from still opening the chart.
            sizeChartView.setOnClickListener(null);
        } else {
            activity.showSizeChart(sizeChartView, sizeChart);
        }
    }
}
