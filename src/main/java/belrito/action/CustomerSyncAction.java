/*
 * A single Function1 class that serves as three callbacks, picked by the constructor through the
 * final kind field, with target cast back to the matching type in invoke. Kind 0 sets up the
 * configuration builder like CheckoutSyncAction but passes CacheSizeConfigurer. Kind 1 holds an
 * e8_2 object, saves customer details from a query result or logs the failure. Kind 2 caches a
 * checkout and refreshes the cart, exactly as in CheckoutSyncAction. Each branch returns Unit, and
 * any kind other than 0 or 1 falls to the default branch.
 */
package belrito.action;

import app.shopify.api.ErrorLogger;

import app.checkout.CheckoutWebViewClient;

import com.belrito.BelritoApplication;
import com.belrito.base.util.CacheManager;
import com.belrito.base.util.CommonUtils;

import hd.w_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CustomerSyncAction implements Function1 {

    public final Object target;
    public final int kind;

    public CustomerSyncAction(BelritoApplication application) {
        kind = 0;
        target = application;
    }

    public CustomerSyncAction(com.shopify.buy3.b_2.e8_2 client) {
        kind = 1;
        target = client;
    }

    public CustomerSyncAction(CheckoutWebViewClient refreshHandler) {
        kind = 2;
        target = refreshHandler;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
                // Configures the HTTP client timeouts and the cache directory.
                BelritoApplication application = (BelritoApplication) target;
                n8.c_2.a_2 configBuilder = (n8.c_2.a_2) object;

                Objects.requireNonNull(application);
                w_2.b_2 cacheBuilder = new w_2.b_2();
                TimeUnit timeUnit = TimeUnit.MINUTES;
                // Each of the three setters gets one minute. The built object is stored in field d
                // before the cache directory is set.
                cacheBuilder.a(1L, timeUnit);
                cacheBuilder.c(1L, timeUnit);
                cacheBuilder.b(1L, timeUnit);
                w_2 httpCache = new w_2(cacheBuilder);
                Objects.requireNonNull(configBuilder);
                configBuilder.d = httpCache;

                // The nested CacheSizeConfigurer call sets field a and a 10,485,760 size on the
                // inner builder.
                configBuilder.a(application.getCacheDir(), CacheSizeConfigurer.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // Saves the queried customer info, or logs the failure.
                com.shopify.buy3.b_2.e8_2 customerClient = (com.shopify.buy3.b_2.e8_2) target;
                app.util.date.QueryResult queryResult = (app.util.date.QueryResult) object;

                // A non-success result is logged with the held e8_2 object as the first argument,
                // the whole result, and the operation name.
                if (!(queryResult instanceof app.util.date.QueryResult.QuerySuccess)) {
                    ErrorLogger.logError(customerClient, queryResult,
                            "Shopify", "getAndUpdateCustomerInfo", null);
                } else {
                    app.util.date.QueryResult.QuerySuccess querySuccess = (app.util.date.QueryResult.QuerySuccess)queryResult;

                    // Customer details are saved only when data is present and o() returns a
                    // value. A success that lacks either is logged the same way as a failure.
                    if (querySuccess.response.data != null
                            && ((com.shopify.buy3.b_2.d8_2) querySuccess.response.data).o() != null) {
                        com.shopify.buy3.b_2.w2_2 customerInfo = ((com.shopify.buy3.b_2.d8_2) querySuccess.response.data).o();
                        // Five values are passed in this order: the id's field a, then o(), p(),
                        // n() and q() of the customer object.
                        CommonUtils.saveCustomerInfo(
                                customerInfo.getId().a, 
                                customerInfo.o(),
                                customerInfo.p(), 
                                customerInfo.n(),
                                customerInfo.q());
                    } else {
                        ErrorLogger.logError(customerClient, queryResult,
                                "Shopify", "getAndUpdateCustomerInfo", null);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Caches the returned checkout, then refreshes the cart.
                CheckoutWebViewClient refreshHandler = (CheckoutWebViewClient)target;
                app.util.date.QueryResult checkoutResult = (app.util.date.QueryResult) object;

                Objects.requireNonNull(refreshHandler);
                // The cart is refreshed whether or not the query succeeded. On success this comes
                // after the checkout is cached under the app-wide checkoutKey, and only when the
                // response has no errors and q() is non-null.
                if (checkoutResult instanceof app.util.date.QueryResult.QuerySuccess) {
                    app.util.date.QueryResult.QuerySuccess checkoutSuccess = (app.util.date.QueryResult.QuerySuccess) checkoutResult;
                    if (!checkoutSuccess.response.hasErrors && checkoutSuccess.response.data != null
                            && ((com.shopify.buy3.b_2.d8_2) checkoutSuccess.response.data).q() != null) {
                        com.shopify.buy3.b_2.x0_2 checkoutCacheValue =
                                (com.shopify.buy3.b_2.x0_2) ((com.shopify.buy3.b_2.d8_2) checkoutSuccess.response.data).q();
                        CacheManager.getInstance().put(BelritoApplication.instance.checkoutKey, checkoutCacheValue);
                    }
                    refreshHandler.refreshCart();
                } else {
                    refreshHandler.refreshCart();
                }
                return Unit.INSTANCE;
        }
    }
}
