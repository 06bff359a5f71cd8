package app.applink;

import android.net.Uri;

/** A deferred app link: the link the app was installed from ({@link #targetUri}); deferredCode is the request code of its lookup. */
public class AppLinkData {
    /**
     * A compile-time constant: callers hold a copy of the value, so rebuild them after changing
     * it.
     */
    public static final int deferredCode = 0xface;
    public final Uri targetUri;

    /**
     * targetUri may be null; the completion handler then stores nothing.
     */
    public AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }
}
