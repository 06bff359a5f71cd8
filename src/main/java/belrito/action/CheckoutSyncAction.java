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

    /**
     * The kind, set by the constructor used, decides both how target is cast and which branch
     * invoke runs.
     */
    public final Object target;
    public final int kind;

    public CheckoutSyncAction(BelritoApplication application) {
        kind = 0;
        target = application;
    }

    public CheckoutSyncAction(LegacyResultCallback result0) {
        kind = 1;
        target = result0;
    }

    public CheckoutSyncAction(CheckoutWebViewClient checkoutWebViewClient) {
        kind = 2;
        target = checkoutWebViewClient;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
                // Configures the HTTP client timeouts and the cache directory.
                BelritoApplication target0 = (BelritoApplication)target;
                n8.c_2.a_2 configBuilder0 = (n8.c_2.a_2)object;

                BelritoApplication application0 = BelritoApplication.instance;
                // This throws if the application is null, before any timeout is set.
                Objects.requireNonNull(target0);
                w_2.b_2 cacheBuilder = new w_2.b_2();
                TimeUnit timeUnit0 = TimeUnit.MINUTES;
                // Each of the three timeout settings is one minute.
                cacheBuilder.a(1L, timeUnit0);
                cacheBuilder.c(1L, timeUnit0);
                cacheBuilder.b(1L, timeUnit0);
                w_2 httpCache = new w_2(cacheBuilder);
                Objects.requireNonNull(configBuilder0);
                configBuilder0.d = httpCache;

                // Responses are cached under the application's cache directory.
                // CacheDefaultConfigurer sets the policy and size.
                configBuilder0.a(target0.getCacheDir(), CacheDefaultConfigurer.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // Reports the queried item's id and title, or a failure.
                LegacyResultCallback legacyResultCallback = (LegacyResultCallback)target;
                app.util.date.QueryResult queryResult = (app.util.date.QueryResult) object;

                if (queryResult instanceof app.util.date.QueryResult.QuerySuccess) {
                    app.util.date.QueryResult.QuerySuccess querySuccess = (app.util.date.QueryResult.QuerySuccess) queryResult;
                    // A success with no data, or with no product in it, is reported the same way
                    // as a failed query.
                    if (querySuccess.response.data == null
                            || ((com.shopify.buy3.b_2.d8_2) querySuccess.response.data).n() == null) {
                        legacyResultCallback.onResult(false);
                    } else {
                        com.shopify.buy3.b_2.p_2 product1 = ((com.shopify.buy3.b_2.d8_2) querySuccess.response.data).n();
                        // The title field is cast to String, so a value of another type would
                        // throw here.
                        legacyResultCallback.onResult(true, product1.getId().a, (String) product1.e("title"));
                    }
                } else {
                    legacyResultCallback.onResult(false);
                }
                return Unit.INSTANCE;
            default:
                // Caches the returned checkout, then refreshes the cart.
                int DEFAULT_FLAG = CheckoutWebViewClient.DEFAULT_FLAG;
                CheckoutWebViewClient checkoutWebViewClient = (CheckoutWebViewClient)target;
                app.util.date.QueryResult queryResult0 = (app.util.date.QueryResult) object;

                Objects.requireNonNull(checkoutWebViewClient);
                if (queryResult0 instanceof app.util.date.QueryResult.QuerySuccess) {
                    app.util.date.QueryResult.QuerySuccess querySuccess0 = (app.util.date.QueryResult.QuerySuccess) queryResult0;
                    // The checkout is cached only when flag a is false and the response holds a
                    // checkout. Other successes leave the cache unchanged.
                    if (!querySuccess0.response.hasErrors && querySuccess0.response.data != null
                            && ((com.shopify.buy3.b_2.d8_2) querySuccess0.response.data).q() != null) {
                        com.shopify.buy3.b_2.x0_2 checkoutCacheValue =
                                (com.shopify.buy3.b_2.x0_2) ((com.shopify.buy3.b_2.d8_2) querySuccess0.response.data).q();
                        CacheManager.getInstance().put(BelritoApplication.instance.checkoutKey, checkoutCacheValue);
                    }
                    // The cart is refreshed after every result, success or failure, after any
                    // caching above.
                    checkoutWebViewClient.refreshCart();
                } else {
                    checkoutWebViewClient.refreshCart();
                }
                return Unit.INSTANCE;
        }
    }
}
