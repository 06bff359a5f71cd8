package app.applink;

import android.content.Context;
import app.callbacks.AppLinkCompletionHandler;

/**
 * Stand-in for the deferred app-link lookup of the app events SDK: there is no link service, so
 * the app was not installed from a link and the handler gets none.
 */
public final class DeferredAppLinkTask implements Runnable {
    public final Context context;
    public final String applicationId;
    public final AppLinkCompletionHandler handler;

    public DeferredAppLinkTask(Context context, String applicationId, AppLinkCompletionHandler handler) {
        this.context = context;
        this.applicationId = applicationId;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Always passes null, so the handler stores no deferred deep link and goes straight on to
        // building the menu.
        handler.onDeferredAppLinkDataFetched(null);
    }
}
