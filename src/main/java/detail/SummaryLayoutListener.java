package detail;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.belrito.theme3.activity.Theme3ProductDetailActivity;

/**
 * Once the product summary (name and price) is laid out, the gallery is sized to fill the
 * screen above it, so the summary shows below the first photo; it then stops listening.
 */
public class SummaryLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Theme3ProductDetailActivity activity;

    public SummaryLayoutListener(Theme3ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup summary = activity.getSummaryLayout();
        int galleryHeight = activity.getDetailScroll().getHeight() - summary.getHeight();
        if (summary.getHeight() == 0 || galleryHeight <= 0) {
            return;
        }
        summary.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        View gallery = (View) activity.getImagePager().getParent();
        ViewGroup.LayoutParams params = gallery.getLayoutParams();
        params.height = galleryHeight;
        gallery.setLayoutParams(params);
    }
}
