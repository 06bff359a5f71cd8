/*
 * Loads collections page by page and turns them into categories. On a success without errors, each
 * edge's node is mapped against the app's current category list and appended to the shared
 * collections list. If the page info reports another page, the next page is requested from the
 * last edge's cursor with the same listener and accumulator. Otherwise n0_2.b0() runs and the
 * whole accumulated list is saved through CacheHelper, which reports back through
 * MainThreadCallback. Errors are logged under loadShopifyCollections, and the listener gets false.
 */
package app.shopify.api;

import android.content.Context;

import com.belrito.BelritoApplication;

import io.swagger.client.model.CategoryDto;

import java.util.ArrayList;
import java.util.List;

import app.checkout.CacheHelper;
import app.checkout.CategoryLookupCallback;
import app.checkout.ShopifyMapper;
import graphql.ResponseObject;
import app.util.date.QueryResult;
import app.util.date.ResultWrapper;
import com.shopify.buy3.b_2.d8_2;
import com.shopify.buy3.b_2.e8_2;
import com.shopify.buy3.b_2.g2_2;
import com.shopify.buy3.b_2.h2_2;
import com.shopify.buy3.b_2.z6_2;
import io.realm.n0_2;
import io.realm.x0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CollectionsLoadCallback implements Function1 {
    public final e8_2 graphClient;
    public final CategoryLookupCallback listener;
    /**
     * This accumulator is shared across pages. Each page appends its mapped categories, and the
     * same list goes to the next request, so the final save sees every page.
     */
    public final ArrayList collections;
    public final Context context;

    @Override
    public final Object invoke(Object value) {
        QueryResult queryResult = (QueryResult) value;
        if (queryResult instanceof QueryResult.QuerySuccess) {
            ResultWrapper response = ((QueryResult.QuerySuccess) queryResult).response;
            if (response.hasErrors) {
                ErrorLogger.logError(this.graphClient, queryResult, "Shopify", "loadShopifyCollections", null);
                this.listener.onFinished(false);
            } else {
                ResponseObject root = (d8_2) response.data;
                ResponseObject connection = (g2_2) root.get("collections");
                ArrayList edges = (ArrayList) ((g2_2) root.get("collections")).n();
                // An empty page reports success at once with onFinished(true); nothing is saved on
                // this path.
                if (edges.size() > 0) {
                    List<CategoryDto> list = BelritoApplication.instance.categories;
                    x0_2 categories = new x0_2<>();
                    for (h2_2 edge : (ArrayList<h2_2>) edges) {
                        // Null edges and edges without a node are skipped, so a page can add fewer
                        // categories than it has edges.
                        if (edge != null && edge.n() != null) {
                            categories.add(ShopifyMapper.toCategory(edge.n(), list));
                        }
                    }
                    this.collections.addAll(categories);
                    // The last edge's cursor marks where the next page starts; with three edges it
                    // is read from index 2.
                    String cursor = (String) ((h2_2) edges.get(edges.size() - 1)).e("cursor");
                    if (((z6_2) connection.get("pageInfo")).n()) {
                        // more pages available: continue from the last cursor
                        AppConfigLoader.loadProductsByQuery(this.context, cursor, this.listener, this.collections);
                    } else {
                        n0_2.b0();
                        CacheHelper.saveCategories(this.collections, new MainThreadCallback(this.listener));
                    }
                } else {
                    this.listener.onFinished(true);
                }
            }
        } else {
            ErrorLogger.logError(this.graphClient, queryResult, "Shopify", "loadShopifyCollections", null);
            this.listener.onFinished(false);
        }
        return Unit.INSTANCE;
    }

    public CollectionsLoadCallback(e8_2 graphClient, CategoryLookupCallback listener, ArrayList collections, Context context) {
        this.graphClient = graphClient;
        this.listener = listener;
        this.collections = collections;
        this.context = context;
    }
}
