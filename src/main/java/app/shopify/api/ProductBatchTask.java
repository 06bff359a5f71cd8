/*
 * Handles the answer to one batch of a product-by-ids lookup, sharing a completion counter with
 * the other batches. A usable answer has its non-null nodes converted to ProductEntity objects,
 * dropping any the converter rejects. The list is then saved through CacheHelper with a
 * ProductsSaveTransaction that carries the same counter, total and listener. A failed answer is
 * logged and counted here at once, so a failed batch still counts toward the total that triggers
 * onComplete(true).
 */
package app.shopify.api;

import app.checkout.CacheHelper;
import app.checkout.DialogResultListener;
import app.util.date.QueryResult;
import data.ProductConverter;
import model.ProductEntity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ProductBatchTask implements Runnable {
    public final QueryResult result;

    public final com.shopify.buy3.b_2.e8_2 query;

    public final AtomicInteger completedCount;

    public final int totalCount;

    public final DialogResultListener callback;

    public ProductBatchTask(QueryResult result, com.shopify.buy3.b_2.e8_2 query, AtomicInteger completedCount, int totalCount, DialogResultListener callback) {
        this.result = result;
        this.query = query;
        this.completedCount = completedCount;
        this.totalCount = totalCount;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (result instanceof QueryResult.QuerySuccess) {
            QueryResult.QuerySuccess success = (QueryResult.QuerySuccess) result;
            // A failed batch still counts as finished
            if (success.response.hasErrors && !AppConfigLoader.isAccessDenied(result)) {
                ErrorLogger.log(query, result, "Shopify", "getShopifyProductsByIds", null);
                completedCount.getAndIncrement();
                // Only the batch whose increment makes the count equal totalCount calls back; with
                // 3 batches, the third one to finish does.
                if (completedCount.get() == totalCount) {
                    callback.onComplete(true);
                }
            } else {
                ArrayList products = new ArrayList<>();
                for (com.shopify.buy3.b_2.h6_2 node : ((com.shopify.buy3.b_2.d8_2) success.response.data).r()) {
                    if (node != null) {
                        ProductEntity item = ProductConverter.fromShopify((com.shopify.buy3.b_2.j7_2) node);
                        if (item != null) {
                            products.add(item);
                        }
                    }
                }
                io.realm.n0_2.b0();
                CacheHelper.saveProducts(products, new ProductsSaveTransaction(completedCount, totalCount, callback));
            }
        } else {
            ErrorLogger.log(query, result, "Shopify", "getShopifyProductsByIds", null);
            completedCount.getAndIncrement();
            if (completedCount.get() == totalCount) {
                callback.onComplete(true);
            }
        }
    }
}
