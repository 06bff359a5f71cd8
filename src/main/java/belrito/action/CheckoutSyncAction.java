/*
 * A single Function1 class that serves as three callbacks, chosen by which constructor ran. Kind 0
 * holds the application and sets up a configuration builder. Kind 1 holds a LegacyResultCallback
 * and answers it from a query result. Kind 2 holds a CheckoutWebViewClient, stores a returned
 * checkout and then refreshes its cart. invoke casts target back to the type that matches kind, so
 * the two final fields must always agree, and only the constructors set them. Every branch returns
 * Unit.
 */
package belrito.action;

import app.shopify.api.LegacyResultCallback;

import app.checkout.CheckoutWebViewClient;

import com.belrito.BelritoApplication;
import com.belrito.base.util.CacheManager;

import hd.w_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CheckoutSyncAction implements Function1 {

    public final Object target;
    public final int kind;

    public CheckoutSyncAction(BelritoApplication application) {
        kind = 0;
        target = application;
    }

    public CheckoutSyncAction(LegacyResultCallback callback) {
        kind = 1;
        target = callback;
    }

    public CheckoutSyncAction(CheckoutWebViewClient checkoutWebViewClient) {
        kind = 2;
        target = checkoutWebViewClient;
    }

    @Override
    public final Object invoke(Object object) {
        // Any kind other than 0 or 1 takes the default branch. Only the third constructor sets 2.
        switch (kind) {
            case 0:
                // Configures the HTTP client timeouts and the cache directory.
                BelritoApplication application = (BelritoApplication)target;
                n8.c_2.a_2 configBuilder = (n8.c_2.a_2)object;

                Objects.requireNonNull(application);
                // All three setters receive one minute. The built object goes into field d before
                // the cache-directory call.
                w_2.b_2 cacheBuilder = new w_2.b_2();
                TimeUnit timeUnit = TimeUnit.MINUTES;
                cacheBuilder.a(1L, timeUnit);
                cacheBuilder.c(1L, timeUnit);
                cacheBuilder.b(1L, timeUnit);
                w_2 httpCache = new w_2(cacheBuilder);
                Objects.requireNonNull(configBuilder);
                configBuilder.d = httpCache;

                // Uses the application's cache directory. CacheDefaultConfigurer then sets field a
                // and the 10 MiB size on the nested builder.
                configBuilder.a(application.getCacheDir(), CacheDefaultConfigurer.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // Reports the queried item's id and title, or a failure.
                LegacyResultCallback legacyResultCallback = (LegacyResultCallback)target;
                app.util.date.QueryResult queryResult = (app.util.date.QueryResult) object;

                // The callback reports true with an id and title only when the query succeeded and
                // n() returns an item. A success with no data, a success with no item, and any
                // non-success result all report false with no details.
                if (queryResult instanceof app.util.date.QueryResult.QuerySuccess) {
                    app.util.date.QueryResult.QuerySuccess querySuccess = (app.util.date.QueryResult.QuerySuccess) queryResult;
                    if (querySuccess.response.data == null
                            || ((com.shopify.buy3.b_2.d8_2) querySuccess.response.data).n() == null) {
                        legacyResultCallback.onResult(false);
                    } else {
                        com.shopify.buy3.b_2.p_2 product = ((com.shopify.buy3.b_2.d8_2) querySuccess.response.data).n();
                        legacyResultCallback.onResult(true, product.getId().a, (String) product.e("title"));
                    }
                } else {
                    legacyResultCallback.onResult(false);
                }
                return Unit.INSTANCE;
            default:
                // Caches the returned checkout, then refreshes the cart.
                CheckoutWebViewClient checkoutWebViewClient = (CheckoutWebViewClient)target;
                app.util.date.QueryResult checkoutResult = (app.util.date.QueryResult) object;

                Objects.requireNonNull(checkoutWebViewClient);
                if (checkoutResult instanceof app.util.date.QueryResult.QuerySuccess) {
                    app.util.date.QueryResult.QuerySuccess checkoutSuccess = (app.util.date.QueryResult.QuerySuccess) checkoutResult;
                    // The checkout is cached only when the response has no errors, has data and
                    // has a non-null q(). Otherwise the cache entry is left as it was.
                    if (!checkoutSuccess.response.hasErrors && checkoutSuccess.response.data != null
                            && ((com.shopify.buy3.b_2.d8_2) checkoutSuccess.response.data).q() != null) {
                        com.shopify.buy3.b_2.x0_2 checkoutCacheValue =
                                (com.shopify.buy3.b_2.x0_2) ((com.shopify.buy3.b_2.d8_2) checkoutSuccess.response.data).q();
                        // Keyed by checkoutKey on the application's static instance, so the entry
                        // is shared across the app.
                        CacheManager.getInstance().put(BelritoApplication.instance.checkoutKey, checkoutCacheValue);
                    }
                    // The cart is refreshed on every outcome. On success this comes after any
                    // cache write, so the refresh can see the new checkout.
                    checkoutWebViewClient.refreshCart();
                } else {
                    checkoutWebViewClient.refreshCart();
                }
                return Unit.INSTANCE;
        }
    }
}
