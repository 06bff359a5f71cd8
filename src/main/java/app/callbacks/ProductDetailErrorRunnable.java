/*
 * Runnable that handles an answer for a product detail host, reaching the customize product
 * activity through host.callback. On success it asks that activity to add the product and variant
 * with an attempt count of 0. On failure it shows an error warning with an OK button whose action
 * is BackPressTask(activity, 1).
 */
package app.callbacks;

import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.activity.ProductDetailHost;

import app.checkout.AlertDialogHelper;
import app.res.StringIds;

public final class ProductDetailErrorRunnable implements Runnable {
    public final ProductDetailHost host;
    public final boolean success;
    public final long productId;
    public final long variantId;

    public ProductDetailErrorRunnable(ProductDetailHost host, boolean success,
                                                     long productId, long variantId) {
        this.host = host;
        this.success = success;
        this.productId = productId;
        this.variantId = variantId;
    }

    @Override
    public final void run() {
        if (success) {
            CustomizeProductDetailActivity customizeProductDetailActivity = host.callback.activity;
            // The attempt count starts at 0 here; CustomizeCheckoutRunnable passes back whatever
            // count it was given.
            customizeProductDetailActivity.addToBasket(productId, variantId, 0);
            return;
        }
        CustomizeProductDetailActivity activity = host.callback.activity;
        new AlertDialogHelper(activity).showWarningDialog(activity.getString(StringIds.ann_error_has_occured),
                host.callback.activity.getString(StringIds.button_title_ok),
                new BackPressTask(host.callback.activity, 1), false);
    }
}
