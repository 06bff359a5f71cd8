/*
 * Runnable that maps a successful response's shipping methods with the app config into rates and
 * appends them to the caller's list. It then saves that whole list through CacheHelper and passes
 * only the save's success flag to the CategoryLookupCallback.
 */
package app.shopify.api;

import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;

import app.checkout.CacheHelper;
import app.checkout.CategoryLookupCallback;
import app.checkout.ModelMapper;

import app.util.date.QueryResult;
import java.util.ArrayList;
import java.util.List;

public class ShippingRatesTask implements Runnable {

    public final QueryResult result;
    /**
     * This list is appended to rather than replaced, so entries already in it are saved as well.
     */
    public final ArrayList rates;
    public final CategoryLookupCallback callback;

    public ShippingRatesTask(QueryResult result, ArrayList rates, CategoryLookupCallback callback) {
        this.result = result;
        this.rates = rates;
        this.callback = callback;
    }

    @Override
    public void run() {
        List<com.shopify.buy3.b_2.h6_2> shippingMethods = ((com.shopify.buy3.b_2.d8_2) ((QueryResult.QuerySuccess) result).response.data).r();
        rates.addAll(ModelMapper.toShippingRates(shippingMethods, BelritoApplication.instance.appConfig));
        io.realm.n0_2.b0();
        CacheHelper.saveShippingRates(rates, new ResultCallback() {
            @Override
            public void onResult(boolean success, @Nullable Object... args) {
                // Any arguments from the save are dropped; only the flag is forwarded.
                callback.onFinished(success);
            }
        });
    }
}
