/*
 * Handles taps on two product screen buttons, chosen by kind. Kind 0 builds the product's store
 * link from the cached shop domain and the product handle, and offers it through the share
 * chooser. Any other kind adds the selected variant at the typed amount to the basket. It then
 * announces the change on the event bus, plays the add-to-cart animation and resets the amount.
 */
package detail;

import android.content.Intent;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.CommonVariant;
import com.belrito.base.util.BelritoUtils;
import com.belrito.theme3.activity.Theme3ProductDetailActivity;

import app.bus.EventDispatcher;
import app.checkout.CacheHelper;
import app.events.BasketUpdateEvent;
import app.model.Variant;
import io.realm.Realm;
import model.ResultProduct;

/**
 * A button of the product screen. Kind 0 (share icon) shares the product's store link; kind 1 (add
 * to cart) adds the amount shown of the selected variant to the basket, or points at the variant
 * choices when none is selected.
 */
public class ShareClickListener implements View.OnClickListener {
    public final Theme3ProductDetailActivity activity;
    public final int kind;

    public ShareClickListener(Theme3ProductDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ResultProduct product = activity.getProduct();
        // Only 0 means share; every other kind value takes the cart path below.
        if (kind == 0) {
            String link = "https://" + CacheHelper.getShopConfig(Realm.b0()).getDomain() + "/products/" + product.getHandle();
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, product.getTitle());
            send.putExtra(Intent.EXTRA_TEXT, product.getTitle() + "\n" + link);
            activity.startActivity(Intent.createChooser(send, product.getTitle()));
            return;
        }
        CommonVariant common = activity.getCommonVariant();
        Variant variant = common == null ? null : common.selectedVariant;
        // With no variant picked, or one that is not for sale, the variant area is highlighted and
        // nothing is added.
        if (variant == null || !variant.isAvailableForSale()) {
            BelritoUtils.highlightView(activity.getVariantBackground());
            return;
        }
        // The amount text must hold an integer. Other text throws NumberFormatException before
        // anything is added.
        int amount = Integer.parseInt(activity.getAmountText().getText().toString());
        BelritoApplication.instance.addToBasket(variant.getId(), amount);
        EventDispatcher.getInstance().post(new BasketUpdateEvent());
        activity.getAddToCartAnimation().setVisibility(View.VISIBLE);
        activity.getAddToCartAnimation().playAnimation();
        // The reset happens after the add, so the next tap starts again from one item.
        activity.getAmountText().setText("1");
    }
}
