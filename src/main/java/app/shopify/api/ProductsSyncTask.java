package app.shopify.api;

import android.app.Activity;

import app.checkout.CacheHelper;
import app.checkout.ModelMapper;
import app.checkout.SearchFilterCallback;
import app.model.Product;
import model.ProductListing;

import app.util.date.QueryResult;
import java.util.List;

/**
 * Like CartSyncTask, but reads products from a successful search response. It caches them before
 * SearchResultsCallback reports results with the search context.
 */
public final class ProductsSyncTask implements Runnable {
    public final io.realm.x0_2 cart;
    public final QueryResult input;
    public final Activity activity;
    public final String token;
    public final String handle;
    public final List tags;
    public final ProductListing sink;
    public final SearchFilterCallback listener;

    @Override
    public final void run() {

        // The cart is copied into a new list, so null becomes empty and the caller's list is left
        // alone.
        io.realm.x0_2 cartItems = new io.realm.x0_2<>();
        if (cart != null) {
            cartItems.addAll(cart);
        }

        // Assumes input is the b_3 success variant whose data has a "products" field.
        com.shopify.buy3.b_2.l7_2 products = (com.shopify.buy3.b_2.l7_2)
                ((com.shopify.buy3.b_2.d8_2) ((QueryResult.QuerySuccess) input).response.data).e("products");
        List<com.shopify.buy3.b_2.o7_2> productList = products.n();
        if (productList.size() > 0) {
            io.realm.x0_2<Product> result = ModelMapper.toProducts(productList);
            io.realm.n0_2.b0();
            CacheHelper.saveProducts(result, new SearchResultsCallback(cartItems, products, activity, token, handle, tags, productList, sink, listener));
        } else {
            // An empty page skips caching. The listener gets an empty list, a null second
            // argument, zero, and the value from products.o().n().
            listener.onResults(new io.realm.x0_2<>(), null, 0, products.o().n());
        }
    }

    public ProductsSyncTask(io.realm.x0_2 cart, QueryResult input, Activity activity, String token, String handle, List tags, ProductListing sink, SearchFilterCallback listener) {
        this.cart = cart;
        this.input = input;
        this.activity = activity;
        this.token = token;
        this.handle = handle;
        this.tags = tags;
        this.sink = sink;
        this.listener = listener;
    }
}
