package app.checkout;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import app.model.ListItem;
import app.model.ProductCollection;
import com.belrito.base.activity.CommonCategoryActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.CommonSignUpActivity;
import com.belrito.base.fragment.CommonUrlFragment;
import com.belrito.base.util.BelritoUtils;
import io.realm.n0_2;
import java.util.List;

/**
 * Opens the native screen for a store link met in an in-app web page: login, sign-up, a product
 * (by handle) or a collection (by handle). The link is recorded as handled and the page stops
 * loading it (when it is shown in a web view).
 */
public final class DeepLinkRouter {
    private DeepLinkRouter() {
    }

    /**
     * A detached fragment's getActivity() is null, and the call then throws NullPointerException.
     */
    public static void openLogin(CommonUrlFragment fragment) {
        openLogin(fragment.getActivity());
    }

    public static void openRegister(CommonUrlFragment fragment) {
        openRegister(fragment.getActivity());
    }

    public static void openLogin(Activity activity) {
        activity.startActivity(new Intent(activity, CommonLoginActivity.class));
    }

    public static void openRegister(Activity activity) {
        activity.startActivity(new Intent(activity, CommonSignUpActivity.class));
    }

    /** The product's screen: by its cached id when the handle is cached, else by the handle. */
    public static void openProduct(Activity activity, String handle, String url, List<String> handledUrls, WebView webView, boolean animate) {
        // Recorded first, so url counts as handled even if opening the screen later throws;
        // handledUrls must accept add.
        handledUrls.add(url);
        if (webView != null) {
            // Keeps the page from going on to the link that the native screen now shows.
            webView.stopLoading();
        }
        Intent intent = new Intent(activity, BelritoUtils.getActivityClass("productDetail", true));
        ListItem product = CacheHelper.getProductByHandle(n0_2.b0(), handle);
        if (product != null) {
            // productId is added only when the handle is cached; productHandle is sent in both
            // cases.
            intent.putExtra("productId", product.getProductId());
        }
        intent.putExtra("productHandle", handle);
        // Only product screens get the animation extra; collections pass none.
        intent.putExtra("animation", animate);
        activity.startActivity(intent);
    }

    /** The collection's screen: by its cached id when the handle is cached, else by the handle. */
    public static void openCollection(Activity activity, String handle, String url, List<String> handledUrls, WebView webView, boolean animate) {
        handledUrls.add(url);
        if (webView != null) {
            webView.stopLoading();
        }
        Intent intent = new Intent(activity, CommonCategoryActivity.class);
        ProductCollection collection = CacheHelper.getCategoryByHandle(n0_2.b0(), handle);
        if (collection != null) {
            // categoryId only when the handle is cached; collectionHandle is always sent.
            intent.putExtra("categoryId", collection.getCategoryId());
        }
        intent.putExtra("collectionHandle", handle);
        activity.startActivity(intent);
    }
}
