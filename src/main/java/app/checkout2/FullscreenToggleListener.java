/*
 * Switches the hosting activity's window in and out of fullscreen when the chrome client reports a
 * change. Entering sets the fullscreen and keep-screen-on window flags and hides the toolbar.
 * Leaving clears both flags, zeroes the content layout's padding and shows the toolbar again.
 */
package app.checkout2;

import android.view.View;
import android.view.WindowManager;

import com.belrito.base.fragment.CommonUrlFragment;

import app.checkout.FullscreenChromeClient;
import app.resources.ViewIds;

public class FullscreenToggleListener implements FullscreenChromeClient.FullscreenListener {

    public final CommonUrlFragment urlFragment;

    public FullscreenToggleListener(CommonUrlFragment fragment) {
        this.urlFragment = fragment;
    }

    @Override
    public void onFullscreenChanged(boolean isFullscreen) {
        // Both branches require an attached fragment, since getActivity() is dereferenced without
        // a null check.
        if (isFullscreen) {
            // Enter fullscreen
            WindowManager.LayoutParams attrs = urlFragment.getActivity().getWindow().getAttributes();
            // OR-ing the flags in keeps every other window flag as it was, and setAttributes
            // applies the change to the window.
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            urlFragment.getActivity().getWindow().setAttributes(attrs);
            // The toolbar is looked up by id each time and only touched when the activity's layout
            // contains one.
            if (urlFragment.getActivity().findViewById(ViewIds.toolbar) != null) {
                urlFragment.getActivity().findViewById(ViewIds.toolbar).setVisibility(View.GONE);
            }
        } else {
            // Exit fullscreen
            urlFragment.contentLayout.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attrs = urlFragment.getActivity().getWindow().getAttributes();
            // AND with the complement clears just these bits; for example, flags 1010 with a flag
            // bit 0010 become 1000.
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            urlFragment.getActivity().getWindow().setAttributes(attrs);
            if (urlFragment.getActivity().findViewById(ViewIds.toolbar) != null) {
                urlFragment.getActivity().findViewById(ViewIds.toolbar).setVisibility(View.VISIBLE);
            }
        }
    }
}
