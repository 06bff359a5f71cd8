/*
 * One Function1 class serves two result handlers. Each constructor fixes kind and stores its
 * arguments in shared Object fields whose meaning depends on kind, and invoke casts them back. The
 * search handler posts a failure runnable, a reload runnable or a ProductsSyncTask to the
 * activity's UI thread. The automatic-section handler pages through a collection's products. It
 * calls AppConfigLoader.loadAutomaticProducts with the merged list and the last cursor until the
 * section's productLimit is reached or no page remains, then stores ListItems for the section in
 * the shared map. Every branch of that handler ends with listener.onFinished(true), except the one
 * that requests another page.
 */
package app.shopify.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.callbacks.DeferredStringAction;
import app.checkout.CategoryLookupCallback;
import app.checkout.SearchFilterCallback;
import app.checkout.ShopifyMapper;
import app.model.AutomaticSection;
import app.model.ListItem;
import app.model.Product;
import app.model.ProductListState;
import app.util.date.QueryResult;
import com.shopify.buy3.b_2.d8_2;
import com.shopify.buy3.b_2.e8_2;
import com.shopify.buy3.b_2.f2_2;
import com.shopify.buy3.b_2.o7_2;
import io.realm.x0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProductLoadCallback implements Function1 {
    // 0: search products, 1: automatic collection products
    public final int kind;
    /**
     * Holds an Activity for kind 0 and an AppConfigLoader for kind 1.
     */
    public final Object host;
    public final e8_2 client;
    /**
     * Holds a SearchFilterCallback for kind 0. For kind 1 it is an AtomicBoolean set to true on
     * any failure; it is passed on to the next page request, so every page of a section reports
     * through one flag.
     */
    public final Object callbackOrFlag;
    /**
     * Holds the sort key string for kind 0 and a CategoryLookupCallback for kind 1.
     */
    public final Object sortKeyOrListener;
    /**
     * For kind 1, these are the products gathered so far for the section; the field may be null,
     * and then only the newly loaded products are used.
     */
    public final x0_2 products;
    /**
     * Holds the search query string for kind 0 and an AutomaticSection for kind 1.
     */
    public final Object queryOrSection;
    /**
     * Kind 0 hands this list to ProductsSyncTask; kind 1 appends the merged products to it once
     * paging stops.
     */
    public final List finalList;
    /**
     * Holds a ProductListState for kind 0; for kind 1 it is a map from section category to that
     * section's list of ListItems.
     */
    public final Object stateOrMap;

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                {
                    Activity activity = (Activity) this.host;
                    SearchFilterCallback callback = (SearchFilterCallback) this.callbackOrFlag;
                    String sortKey = (String) this.sortKeyOrListener;
                    String query = (String) this.queryOrSection;
                    ProductListState state = (ProductListState) stateOrMap;
                    QueryResult queryResult = (QueryResult) value;
                    if (queryResult instanceof QueryResult.QuerySuccess) {
                        // An errored response that isAccessDenied accepts is still synced rather
                        // than treated as a failure.
                        if (((QueryResult.QuerySuccess) queryResult).response.hasErrors
                                && !AppConfigLoader.isAccessDenied(queryResult)) {
                            ErrorLogger.logError(client, queryResult, "Shopify", "getShopifySearchProducts", null);
                            activity.runOnUiThread(new FailureNotifier(callback, 1));
                        } else {
                            activity.runOnUiThread(new ProductsSyncTask(products, queryResult, activity, sortKey, query,
                                    finalList, state, callback));
                        }
                    } else {
                        ErrorLogger.logError(client, queryResult, "Shopify", "getShopifySearchProducts", null);
                        // A result that is not a success posts ReloadRunnable, unlike the
                        // errored-response case above, which posts FailureNotifier.
                        activity.runOnUiThread(new ReloadRunnable(callback, 1));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    AppConfigLoader loader = (AppConfigLoader) this.host;
                    AtomicBoolean failed = (AtomicBoolean) this.callbackOrFlag;
                    CategoryLookupCallback listener = (CategoryLookupCallback) this.sortKeyOrListener;
                    AutomaticSection section = (AutomaticSection) this.queryOrSection;
                    HashMap itemsBySection = (HashMap) stateOrMap;
                    QueryResult queryResult = (QueryResult) value;
                    if (queryResult instanceof QueryResult.QuerySuccess) {
                        QueryResult.QuerySuccess success = (QueryResult.QuerySuccess) queryResult;
                        if (success.response.hasErrors && !AppConfigLoader.isAccessDenied(queryResult)) {
                            ErrorLogger.logError(client, queryResult, "Shopify", "loadAutomaticProducts", null);
                            // The failure is recorded in the shared flag, but the listener still
                            // gets true, so callers must check the flag to tell a failure from a
                            // success.
                            failed.set(true);
                            listener.onFinished(true);
                        } else {
                            f2_2 collection = (f2_2) ((d8_2) success.response.data).q();
                            // Each level is checked for null, so a missing collection, a missing
                            // product connection or an empty page all take the else branch.
                            if (collection != null && collection.n() != null && collection.n().n() != null
                                    && collection.n().n().size() > 0) {
                                // The cursor of the last product edge is kept to continue paging
                                // from that point.
                                String cursor = ((o7_2) collection.n().n().get(collection.n().n().size() - 1)).n();
                                x0_2 merged = new x0_2<>();
                                x0_2<Product> loaded = ShopifyMapper.toProducts(collection.n().n());
                                // keep the already loaded products and fill up to the section limit
                                if (products != null) {
                                    merged.addAll(products);
                                    int size = products.size();
                                    // This caps the merge at productLimit. With a limit of 10, 8
                                    // kept and 5 loaded make 13, which is over 10, so only
                                    // loaded.subList(0, 2) is added, for 10 in total.
                                    if (loaded.size() + size > section.productLimit.intValue()) {
                                        merged.addAll(loaded.subList(0, section.productLimit.intValue() - products.size()));
                                    } else {
                                        merged.addAll(loaded);
                                    }
                                } else {
                                    merged.addAll(loaded);
                                }
                                // Paging continues only while the merge is below the limit and
                                // collection.n().o().n() is true. The merged list becomes the next
                                // call's products, so it grows across pages.
                                if (merged.size() < section.productLimit.intValue() && collection.n().o().n()) {
                                    // more pages available: load the next one
                                    loader.loadAutomaticProducts(failed, finalList, itemsBySection, listener, section, merged,
                                            cursor);
                                } else {
                                    // All merged products, up to the limit, join the caller's
                                    // finalList before the section's items are built.
                                    finalList.addAll(merged);
                                    x0_2 items = new x0_2<>();
                                    if (merged.size() > 0) {
                                        for (Product product : (x0_2<Product>) merged) {
                                            ListItem item = new ListItem();
                                            // The id joins the category id, the product id and the
                                            // current time in milliseconds, so the same product in
                                            // another section or in a later load gets a different
                                            // id.
                                            item.id = section.category.getId() + product.getId() + System.currentTimeMillis();
                                            item.productId = product.getId();
                                            item.type = "PRODUCT";
                                            items.add(item);
                                        }
                                    }
                                    // This replaces any earlier entry for the category; if nothing
                                    // was merged, an empty list is stored.
                                    itemsBySection.put(section.category, items);
                                    listener.onFinished(true);
                                }
                            } else {
                                String categoryId = section.category.getId();
                                // With no products on this page, DeferredStringAction is posted to
                                // the main thread with the category id and 3, and the listener is
                                // then told to finish.
                                new Handler(Looper.getMainLooper()).post(new DeferredStringAction(categoryId, 3));
                                listener.onFinished(true);
                            }
                        }
                    } else {
                        ErrorLogger.logError(client, queryResult, "Shopify", "loadAutomaticProducts", null);
                        failed.set(true);
                        listener.onFinished(true);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Search constructor: sets kind 0 and stores the activity, callback, sort key, query and state
     * in the shared fields.
     */
    public ProductLoadCallback(e8_2 client, Activity activity, SearchFilterCallback callback, x0_2 products, String sortKey,
            String query, List finalList, ProductListState state) {
        this.kind = 0;
        this.client = client;
        this.host = activity;
        this.callbackOrFlag = callback;
        this.products = products;
        this.sortKeyOrListener = sortKey;
        this.queryOrSection = query;
        this.finalList = finalList;
        this.stateOrMap = state;
    }

    /**
     * Automatic-section constructor: sets kind 1 and keeps the loader, so invoke can request the
     * next page through it.
     */
    public ProductLoadCallback(AppConfigLoader loader, e8_2 client, AtomicBoolean failed, CategoryLookupCallback listener,
            x0_2 products, AutomaticSection section, List finalList, HashMap itemsBySection) {
        this.kind = 1;
        this.host = loader;
        this.client = client;
        this.callbackOrFlag = failed;
        this.sortKeyOrListener = listener;
        this.products = products;
        this.queryOrSection = section;
        this.finalList = finalList;
        this.stateOrMap = itemsBySection;
    }
}
