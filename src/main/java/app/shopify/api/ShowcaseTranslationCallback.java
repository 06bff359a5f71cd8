/*
 * Moves a translation result to the main thread. onResult posts a ProductRemovalTask carrying the
 * loader, the success flag, the result list, the position and the first-page flag. The resultData
 * array is not passed on.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class ShowcaseTranslationCallback implements ResultCallback
{
    public final AppConfigLoader target;
    public final io.realm.RealmList results;
    public final int position;
    public final boolean isFirstPage;
    
    public ShowcaseTranslationCallback(final AppConfigLoader target, final io.realm.RealmList results, final int position, final boolean isFirstPage) {
        this.target = target;
        this.results = results;
        this.position = position;
        this.isFirstPage = isFirstPage;
    }
    
    @Override
    public final void onResult(final boolean success, final Object[] resultData) {
        // Throws NullPointerException on the calling thread when target is null, before anything
        // is posted.
        Objects.requireNonNull(target);
        new Handler(Looper.getMainLooper()).post(new ProductRemovalTask(target, success, results, position, isFirstPage));
    }
}
