/*
 * Static entry points for the checkout screens, each forwarding its arguments unchanged to
 * DeepLinkRouter so both share one routing path for login, sign-up, product and collection links.
 */
package app.checkout;

import android.app.Activity;
import android.webkit.WebView;
import java.util.List;

/** Opens the native screen for a store link met in the checkout web page (see {@link DeepLinkRouter}). */
public final class DeepLinkNavigator {
    private DeepLinkNavigator() {
    }

    /**
     * webView may be null; the router then skips stopLoading but still adds url to handledUrls and
     * opens the screen.
     */
    public static void openProduct(Activity activity, String handle, String url, List<String> handledUrls, WebView webView, boolean animate) {
        DeepLinkRouter.openProduct(activity, handle, url, handledUrls, webView, animate);
    }

    public static void openCollection(Activity activity, String handle, String url, List<String> handledUrls, WebView webView, boolean animate) {
        DeepLinkRouter.openCollection(activity, handle, url, handledUrls, webView, animate);
    }

    public static void openLogin(Activity activity) {
        DeepLinkRouter.openLogin(activity);
    }

    public static void openRegister(Activity activity) {
        DeepLinkRouter.openRegister(activity);
    }
}
