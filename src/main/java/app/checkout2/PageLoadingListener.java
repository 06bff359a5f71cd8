/*
 * Reacts only to a failed ad load, by hiding the page fragment's content layout and setting its
 * overlayVisible flag to false. Loaded and clicked events do nothing.
 */
package app.checkout2;

import android.view.View;

import com.belrito.base.fragment.CommonPageFragment;

import app.ads.AdLoader;

public class PageLoadingListener implements AdLoader.AdLoadListener {
    public final CommonPageFragment pageFragment;

    public PageLoadingListener(CommonPageFragment pageFragment) {
        this.pageFragment = pageFragment;
    }

    @Override
    public void onAdLoaded(AdLoader ad) {
    }

    @Override
    public void onAdFailedToLoad(AdLoader ad) {
        pageFragment.contentLayout.setVisibility(View.GONE);
        pageFragment.overlayVisible = false;
    }

    @Override
    public void onAdClicked(AdLoader ad) {
    }
}
