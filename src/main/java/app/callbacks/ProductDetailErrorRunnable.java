package app.callbacks;

import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.activity.ProductDetailHost;

import app.checkout.AlertDialogHelper;
import app.res.StringIds;

/**
 * Runs when product details have been looked up for an add to basket.
 */
public final class ProductDetailErrorRunnable implements Runnable {
    public final ProductDetailHost host;
    public final boolean success;
    public final long productId;
    public final long variantId;

    public ProductDetailErrorRunnable(ProductDetailHost productDetailHost, boolean success,
                                                     long productId, long variantId) {
        this.host = productDetailHost;
        this.success = success;
        this.productId = productId;
        this.variantId = variantId;
    }

    @Override
    public final void run() {
        ProductDetailHost productDetailHost = this.host;
        boolean loaded = this.success;
        long product = this.productId;
        long variant = this.variantId;
        // On success the add starts with attempt count 0.
        if (loaded) {
            CustomizeProductDetailActivity customizeProductDetailActivity = productDetailHost.callback.activity;
            customizeProductDetailActivity.addToBasket(product, variant, 0);
            return;
        }
        // On failure an error dialog is shown; its OK button runs BackPressTask with mode 1.
        CustomizeProductDetailActivity activity = productDetailHost.callback.activity;
        new AlertDialogHelper(activity).showWarningDialog(activity.getString(StringIds.ann_error_has_occured),
                productDetailHost.callback.activity.getString(StringIds.button_title_ok),
                new BackPressTask(productDetailHost.callback.activity, 1), false);
    }
}
