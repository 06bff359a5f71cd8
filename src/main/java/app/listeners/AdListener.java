package app.listeners;

import app.ads.AdLoader;

/** Hears the start of a view animation ({@link #handle}); the other moments are ignored. */
public abstract class AdListener implements AdLoader.AdLoadListener {
    @Override
    public void onAdLoaded(AdLoader ad) {
        // Every load callback is forwarded to handle unchanged.
        handle(ad);
    }

    public abstract void handle(AdLoader ad);
}
