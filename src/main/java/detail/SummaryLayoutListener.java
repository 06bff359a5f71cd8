package detail;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.belrito.base.adapter.ProductDetailImagePagerAdapter;
import com.belrito.theme3.activity.Theme3ProductDetailActivity;

/**
 * The product gallery: filled with the product's media; once the product summary (name and
 * price) is laid out, the gallery is sized to fill the screen above it, so the summary shows
 * below the first photo; it then stops listening.
 */
public class SummaryLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Theme3ProductDetailActivity activity;

    /** Made once the product is read: fills the gallery with the product's media first. */
    public SummaryLayoutListener(Theme3ProductDetailActivity activity) {
        this.activity = activity;
        // The gallery is filled at construction, before any layout pass, so the pager already has
        // pages when it is sized.
        ProductDetailImagePagerAdapter gallery = new ProductDetailImagePagerAdapter(activity, activity.getProduct().media);
        activity.setImagePagerAdapter(gallery);
        activity.getImagePager().setAdapter(gallery);
    }

    @Override
    public void onGlobalLayout() {
        ViewGroup summary = activity.getSummaryLayout();
        int galleryHeight = activity.getDetailScroll().getHeight() - summary.getHeight();
        // Passes before the summary has a height, or where it fills the scroll, are skipped and
        // listening goes on; e.g. scroll 1600 and summary 400 give a 1200 gallery.
        if (summary.getHeight() == 0 || galleryHeight <= 0) {
            return;
        }
        // Removed once sized, so later layouts do not resize it again.
        summary.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // The pager's parent is resized, not the pager itself.
        View gallery = (View) activity.getImagePager().getParent();
        ViewGroup.LayoutParams params = gallery.getLayoutParams();
        params.height = galleryHeight;
        gallery.setLayoutParams(params);
    }
}
