/*
 * Switches a showcase activity's window between fullscreen and normal mode when the fullscreen
 * chrome client reports a change. Entering sets the fullscreen and keep-screen-on window flags and
 * hides the toolbar. Leaving clears both flags, shows the toolbar again and zeroes the banner
 * view's padding.
 */
package app.callbacks;

import android.view.View;
import android.view.WindowManager;

import app.checkout.FullscreenChromeClient.FullscreenListener;

import com.belrito.base.activity.CommonShowcaseUrlActivity;

import res.ViewIds;

public class ShowcaseFullscreenListener implements FullscreenListener {
    public final CommonShowcaseUrlActivity activity;

    public ShowcaseFullscreenListener(final CommonShowcaseUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFullscreenChanged(boolean isFullscreen) {
        if (isFullscreen) {
            // Changed flags only take effect once the params are passed back through setAttributes
            // below.
            final WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            activity.getWindow().setAttributes(attrs);
            // The toolbar may be absent from the layout, so it is null-checked before its
            // visibility is changed.
            if (activity.findViewById(ViewIds.toolbar) != null) {
                activity.findViewById(ViewIds.toolbar).setVisibility(View.GONE);
            }
        } else {
            activity.bannerView.setPadding(0, 0, 0, 0);
            final WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            activity.getWindow().setAttributes(attrs);
            if (activity.findViewById(ViewIds.toolbar) != null) {
                activity.findViewById(ViewIds.toolbar).setVisibility(View.VISIBLE);
            }
        }
    }
}
