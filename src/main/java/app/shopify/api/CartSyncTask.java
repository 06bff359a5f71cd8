/*
 * Runnable that maps the list reached through checkout.n().n() to Product objects with
 * ModelMapper, saves them through CacheHelper and then continues in a ShopifyResultCallback built
 * from the copied cart and the other captured fields.
 */
package app.shopify.api;

import android.app.Activity;

import app.checkout.CacheHelper;
import app.checkout.ModelMapper;
import app.checkout.SearchFilterCallback;
import app.model.Product;
import model.ProductListing;

public final class CartSyncTask implements Runnable {
    public final io.realm.x0_2 cart;
    public final com.shopify.buy3.b_2.f2_2 checkout;
    public final Activity activity;
    public final String token;
    public final SearchFilterCallback listener;
    public final ProductListing productIds;

    @Override
    public final void run() {
        // The cart is copied into a fresh list, so a null cart behaves as empty and the list
        // passed in is not modified here.
        io.realm.x0_2 cartItems = new io.realm.x0_2<>();
        if (cart != null) {
            cartItems.addAll(cart);
        }

        if (checkout.n().n().size() > 0) {
            io.realm.x0_2<Product> result = ModelMapper.toProducts(checkout.n().n());
            // The value returned by b0() is discarded; only the call itself happens before the
            // save.
            io.realm.n0_2.b0();
            CacheHelper.saveProducts(result, new ShopifyResultCallback(cartItems, checkout, activity, token, listener, productIds));
        } else {
            // With no items nothing is saved and the listener is called at once with an empty
            // list, null, 0 and checkout.n().o().n().
            listener.onResults(new io.realm.x0_2<>(), null, 0, checkout.n().o().n());
        }
    }

    public CartSyncTask(io.realm.x0_2 cart, com.shopify.buy3.b_2.f2_2 checkout, Activity activity, String token, SearchFilterCallback listener, ProductListing productIds) {
        this.cart = cart;
        this.checkout = checkout;
        this.activity = activity;
        this.token = token;
        this.listener = listener;
        this.productIds = productIds;
    }
}
