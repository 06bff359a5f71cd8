/*
 * Each constructor fixes kind and nulls the other mode's fields, so a field is read only in its
 * own mode. In showcase mode the same items, cancelToken, rows and map travel to
 * loader.fetchShowcaseDetail with the next cursor, so pages accumulate in one list until the count
 * is reached or paging ends.
 */
package app.shopify.api;

import android.app.Activity;
import app.checkout.CacheHelper;
import app.checkout.CategoryLookupCallback;
import app.checkout.ModelMapper;
import app.checkout.SearchFilterCallback;
import app.model.ListItem;
import app.model.Product;
import app.model.Showcase;
import app.model.ShowcaseDetail;
import app.model.ShowcaseRequest;
import app.model.SortOptions;
import app.util.date.QueryResult;
import io.realm.RealmList;
import io.realm.x0_2;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One page of a product query. kind 0 (search): the page is cached and the list so far goes to the
 * search listener on the UI thread. kind 1 (showcase): the collection's products are gathered page
 * by page up to the showcase's count, then listed as its details and the collector is told; a
 * failure cancels the showcase once.
 */
public final class ProductQueryCallback implements Function1 {
    public final int kind;
    public final com.shopify.buy3.b_2.e8_2 query;
    public final Activity activity;
    public final SearchFilterCallback searchCallback;
    public final RealmList items;
    public final AppConfigLoader loader;
    public final AtomicBoolean cancelToken;
    public final CategoryLookupCallback listener;
    public final ShowcaseRequest request;
    public final List<ListItem> rows;
    public final HashMap<Showcase, RealmList<ShowcaseDetail>> map;

    public ProductQueryCallback(com.shopify.buy3.b_2.e8_2 query, Activity activity, SearchFilterCallback callback, RealmList items,
            String searchQuery, String collectionId, List<String> tags, SortOptions sortOptions) {
        this.kind = 0;
        this.query = query;
        this.activity = activity;
        this.searchCallback = callback;
        // A null list is replaced with a fresh one so addAll always works; a non-null list belongs
        // to the caller and is filled in place.
        this.items = items == null ? new x0_2<>() : items;
        this.loader = null;
        this.cancelToken = null;
        this.listener = null;
        this.request = null;
        this.rows = null;
        this.map = null;
    }

    public ProductQueryCallback(com.shopify.buy3.b_2.e8_2 query, Activity activity, SearchFilterCallback callback, RealmList items, SortOptions sortOptions) {
        this(query, activity, callback, items, null, null, null, sortOptions);
    }

    public ProductQueryCallback(AppConfigLoader loader, com.shopify.buy3.b_2.e8_2 query, AtomicBoolean cancelToken, CategoryLookupCallback listener,
            RealmList items, ShowcaseRequest request, List<ListItem> rows, HashMap<Showcase, RealmList<ShowcaseDetail>> map) {
        this.kind = 1;
        this.query = query;
        this.activity = null;
        this.searchCallback = null;
        this.items = items == null ? new x0_2<>() : items;
        this.loader = loader;
        this.cancelToken = cancelToken;
        this.listener = listener;
        this.request = request;
        this.rows = rows;
        this.map = map;
    }

    @Override
    public Object invoke(Object value) {
        QueryResult result = (QueryResult) value;
        // An error response still counts as usable when isAccessDenied accepts it, provided data
        // is present.
        boolean ok = result instanceof QueryResult.QuerySuccess
                && (!((QueryResult.QuerySuccess) result).response.hasErrors || AppConfigLoader.isAccessDenied(result))
                && ((QueryResult.QuerySuccess) result).response.data != null;
        com.shopify.buy3.b_2.l7_2 page = null;
        if (ok) {
            com.shopify.buy3.b_2.d8_2 data = (com.shopify.buy3.b_2.d8_2) ((QueryResult.QuerySuccess) result).response.data;
            if (kind == 0) {
                page = (com.shopify.buy3.b_2.l7_2) data.e("products");
            } else if (data.e("node") != null) {
                page = ((com.shopify.buy3.b_2.f2_2) data.e("node")).n();
            }
        }
        if (page == null) {
            ErrorLogger.log(query, result, "Shopify", kind == 0 ? "searchProducts" : "getShowcaseProducts", null);
            if (kind == 0) {
                activity.runOnUiThread(new FailureNotifier(searchCallback, 0));
            } else if (cancelToken.compareAndSet(false, true)) {
                listener.onComplete(false);
            }
            return Unit.INSTANCE;
        }
        List edges = page.n();
        x0_2<Product> loaded = ModelMapper.toProducts(edges);
        // The next cursor is the last edge's cursor, and an empty page gives null; hasNextPage is
        // false when page info is missing.
        String cursor = edges.isEmpty() ? null : ((com.shopify.buy3.b_2.o7_2) edges.get(edges.size() - 1)).n();
        Boolean hasNextPage = page.o() != null && Boolean.TRUE.equals(page.o().n());
        if (kind == 0) {
            // Appending and reporting run on the UI thread after the save, and the count sent is
            // the list's total size across pages, not this page's.
            CacheHelper.saveProducts(loaded, (success, saved) -> activity.runOnUiThread(() -> {
                items.addAll(loaded);
                searchCallback.onResults(items, cursor, items.size(), hasNextPage);
            }));
            return Unit.INSTANCE;
        }
        items.addAll(loaded);
        // Pages on while short: with productCount 10, 6 items so far and another page,
        // fetchShowcaseDetail is called with the same state and this page's cursor.
        if (items.size() < request.productCount && hasNextPage && !cancelToken.get()) {
            loader.fetchShowcaseDetail(cancelToken, rows, map, listener, request, items, cursor);
            return Unit.INSTANCE;
        }
        RealmList<ShowcaseDetail> details = new x0_2<>();
        // Takes at most productCount items: 12 collected with a count of 10 gives 10 details, and
        // a negative count gives none.
        for (Object o : items.subList(0, Math.min(items.size(), Math.max(request.productCount, 0)))) {
            ListItem item = (ListItem) o;
            ShowcaseDetail detail = new ShowcaseDetail();
            // The detail id joins showcase id and product id with a colon, so showcase S and
            // product P give S:P.
            detail.id = request.showcase.getId() + ":" + item.id;
            detail.type = "PRODUCT";
            detail.targetId = item.id;
            detail.title = item.title;
            details.add(detail);
            rows.add(item);
        }
        synchronized (map) {
            map.put(request.showcase, details);
        }
        // Success is reported even with fewer than productCount products, once there is no next
        // page or the token is set.
        listener.onComplete(true);
        return Unit.INSTANCE;
    }
}
