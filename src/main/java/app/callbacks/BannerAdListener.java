/*
 * Reacts to banner ad lifecycle events for a showcase screen; only the hidden event does anything,
 * collapsing the banner view and clearing the activity's shown flag.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonShowcaseUrlActivity;

import app.ads.AdLoader;

public class BannerAdListener implements AdLoader.AdLoadListener {

    public final CommonShowcaseUrlActivity view;

    public BannerAdListener(final CommonShowcaseUrlActivity view) {
        this.view = view;
    }

    @Override
    public void onAdStarted(AdLoader ad) {

    }

    @Override
    public void onAdEnded(AdLoader ad) {

    }

    @Override
    public void onAdHidden(AdLoader ad) {
        view.bannerView.setVisibility(View.GONE);
        view.isBannerShown = false;
    }

}
