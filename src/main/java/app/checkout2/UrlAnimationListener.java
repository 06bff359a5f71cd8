/*
 * Reacts only to a failed ad load on the URL screen, by hiding the fragment's content layout and
 * setting overlayVisible to false. Loaded and clicked events do nothing.
 */
package app.checkout2;

import android.view.View;

import com.belrito.base.fragment.CommonUrlFragment;

import app.ads.AdLoader;

public class UrlAnimationListener implements AdLoader.AdLoadListener {
    public final CommonUrlFragment urlFragment;

    public UrlAnimationListener(CommonUrlFragment urlFragment) {
        this.urlFragment = urlFragment;
    }

    @Override
    public void onAdLoaded(AdLoader ad) {
    }

    @Override
    public void onAdFailedToLoad(AdLoader ad) {
        urlFragment.contentLayout.setVisibility(View.GONE);
        urlFragment.overlayVisible = false;
    }

    @Override
    public void onAdClicked(AdLoader ad) {
    }
}
