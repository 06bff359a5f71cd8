/*
 * Delivers one page of products on the thread that runs it, appending the page to an accumulating
 * RealmList and then either requesting the next page or reporting the list to the callback. kind
 * 0, built with an l7_2 source and its edges, pages through loadMoreProducts; kind 1, built with
 * an f2_2 source and a collection id, pages through loadCollection. Both stop when the list
 * reaches AppUtils.getProductLimit() or the source's flag is false, and both report an empty list
 * on failure.
 */
package app.shopify.api;

import android.app.Activity;

import com.belrito.base.util.AppUtils;

import common.ProductListCallback;
import io.realm.RealmList;
import model.ListingOptions;

import app.checkout.SearchFilterCallback;
import java.util.List;

public final class ResultDeliveryTask implements Runnable {
    public final int kind;
    public final boolean success;
    public final Object[] results;
    /**
     * items is carried across pages; each follow-up load receives the same list, so pages
     * accumulate in it.
     */
    public final RealmList items;
    public final Object source;
    public final Activity activity;
    public final Object data;
    public final ProductListCallback callback;
    public final ListingOptions options;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    com.shopify.buy3.b_2.l7_2 source = (com.shopify.buy3.b_2.l7_2) this.source;
                    List edges = (List) this.data;
                    if (success) {
                        // results[0] may be null, in which case nothing is added but the paging
                        // checks below still run.
                        RealmList products = (RealmList) results[0];
                        if (products != null) {
                            items.addAll(products);
                        }
                        // Example: with a product limit of 40, 25 gathered items and the flag
                        // true, another page is loaded from the last edge's cursor; at 40 items,
                        // or with the flag false, the list is reported.
                        if (items.size() < AppUtils.getProductLimit() && source.o().n()) {
                            AppConfigLoader.loadMoreProducts(activity,
                                    ((com.shopify.buy3.b_2.o7_2) edges.get(edges.size() - 1)).n(), options, callback,
                                    items);
                        } else {
                            // No edges (nothing found) give no cursor.
                            callback.onProductsLoaded(items,
                                    edges.isEmpty() ? null : ((com.shopify.buy3.b_2.o7_2) edges.get(edges.size() - 1)).n(),
                                    items.size(),
                                    source.o().n());
                        }
                    } else {
                        // A failed page reports a new empty list and a zero count rather than the
                        // items gathered so far, still passing the flag through.
                        callback.onProductsLoaded(new RealmList<>(), null, 0, source.o().n());
                    }
                    return;
                }
            default:
                {
                    com.shopify.buy3.b_2.f2_2 source = (com.shopify.buy3.b_2.f2_2) this.source;
                    String collectionId = (String) this.data;
                    if (success) {
                        RealmList products = (RealmList) results[0];
                        if (products != null) {
                            items.addAll(products);
                        }

                        // The same stopping rule as kind 0, written as its negation: stop when the
                        // flag is false or the limit has been reached.
                        if (!source.n().o().n() || items.size() >= AppUtils.getProductLimit()) {
                            // A collection without products gives no cursor.
                            callback.onProductsLoaded(items,
                                    source.n().n().isEmpty() ? null : ((com.shopify.buy3.b_2.o7_2) source.n().n().get(source.n().n().size() - 1)).n(),
                                    items.size(),
                                    source.n().o().n());
                        } else {
                            // In this mode callback must be a SearchFilterCallback and options a
                            // SortOptions, or these casts throw.
                            AppConfigLoader.loadCollection(activity,
                                    ((com.shopify.buy3.b_2.o7_2) source.n().n().get(source.n().n().size() - 1)).n(),
                                    collectionId, (SearchFilterCallback) callback, (app.model.SortOptions) options, items);
                        }
                    } else {
                        callback.onProductsLoaded(new RealmList<>(), null, 0, source.n().o().n());
                    }
                    return;
                }
        }
    }

    /**
     * Collection constructor: kind 1, with collectionId stored in data.
     */
    public ResultDeliveryTask(boolean success, Object[] results, RealmList items, com.shopify.buy3.b_2.f2_2 source,
            Activity activity, String collectionId, ProductListCallback callback, ListingOptions options) {
        this.kind = 1;
        this.success = success;
        this.results = results;
        this.items = items;
        this.source = source;
        this.activity = activity;
        this.data = collectionId;
        this.callback = callback;
        this.options = options;
    }

    /**
     * Kind 0 constructor; the edges list stored in data supplies the cursors.
     */
    public ResultDeliveryTask(boolean success, Object[] results, RealmList items, com.shopify.buy3.b_2.l7_2 source,
            Activity activity, List data, ListingOptions options, ProductListCallback callback) {
        this.kind = 0;
        this.success = success;
        this.results = results;
        this.items = items;
        this.source = source;
        this.activity = activity;
        this.data = data;
        this.options = options;
        this.callback = callback;
    }
}
