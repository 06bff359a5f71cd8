/*
 * Handles product recommendation query results in two kinds, chosen by the constructor's parameter
 * order. Kind 0 only posts the result, callback and query to the main looper in a
 * com.facebook.login.b_2 task. Kind 1 checks the result, drops recommendations carrying the
 * design-tag marker and maps the rest to ListItem. It then caches them through
 * CacheHelper.saveProducts, whose outcome reaches the callback via ForwardingCallback.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.checkout.CacheHelper;
import app.checkout.ShopifyModelMapper;
import app.util.date.QueryResult;

import app.model.ListItem;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductRecommendationsCallback
        implements Function1 {

    public final int kind;

    public final ResultCallback callback;

    public final com.shopify.buy3.b_2.e8_2 query;

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                QueryResult data = (QueryResult) obj;
                ResultCallback _callback = this.callback;
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new com.facebook.login.b_2(data, _callback, query));
                return Unit.INSTANCE;
            }
            default: {
                QueryResult result = (QueryResult) obj;

                if (!(result instanceof QueryResult.QuerySuccess)) {
                    ErrorLogger.log(query, result, "Shopify", "getProductRecommendationsById", null);

                    callback.onResult(false);
                }
                else if (((QueryResult.QuerySuccess) result).response.hasErrors && !AppConfigLoader.isAccessDenied(result)) {
                    ErrorLogger.log(query, result, "Shopify", "getProductRecommendationsById", null);

                    callback.onResult(false);
                }
                else {
                    List<com.shopify.buy3.b_2.j7_2> recommendations =
                            (List<com.shopify.buy3.b_2.j7_2>) (
                            (com.shopify.buy3.b_2.d8_2) ((QueryResult.QuerySuccess) result).response.data)
                            .e("productRecommendations");

                    // A null or empty list is reported as false, but a list that the filter
                    // empties is still saved, as an empty collection.
                    if (recommendations != null && recommendations.size() > 0) {

                        ArrayList<com.shopify.buy3.b_2.j7_2> items2 = new ArrayList<>();

                        // Filter out zakeke items
                        for (com.shopify.buy3.b_2.j7_2 i: recommendations) {

                            // Keeps an item when o() is null or empty, or when it lacks the marker
                            // string; a value holding the marker among other text is dropped.
                            if (TextUtils.isEmpty(i.o()) ||
                                    (!TextUtils.isEmpty(i.o()) &&
                                            !i.o().contains("zakeke-design-tag"))) {
                                items2.add(i);
                            }
                        }

                        io.realm.x0_2<ListItem> items = new io.realm.x0_2<>();
                        for (com.shopify.buy3.b_2.j7_2 i: items2) {
                            // Null entries, and items that toListItem maps to null, are skipped
                            // rather than stored.
                            if (i != null) {
                                ListItem l = ShopifyModelMapper.toListItem(i);
                                if (l != null) items.add(l);
                            }
                        }

                        io.realm.n0_2.b0();

                        CacheHelper.saveProducts(
                                items,
                                new ForwardingCallback(callback)
                        );
                    }
                    else {
                        callback.onResult(false);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The (callback, query) order gives kind 0, the main-thread post.
     */
    public ProductRecommendationsCallback(
            ResultCallback callback,
            com.shopify.buy3.b_2.e8_2 query
    ) {
        this.kind = 0;
        this.callback = callback;
        this.query = query;
    }

    /**
     * The (query, callback) order gives kind 1, the filtering and caching branch.
     */
    public ProductRecommendationsCallback(
            com.shopify.buy3.b_2.e8_2 query,
            ResultCallback callback
    ) {
        this.kind = 1;
        this.query = query;
        this.callback = callback;
    }
}
