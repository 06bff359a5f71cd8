/*
 * Click handler for the variant chooser. In mode 0 it acts on the add-to-cart button, whose alpha
 * encodes its state. Full opacity adds the chosen quantity of the selected variant, or of the
 * first variant when none is selected, to the basket. Alpha 0.99 highlights the variant layout.
 * Alpha 0.98 requests the variant unless the app settings disable variant requests. Any other mode
 * lowers the displayed quantity by one, stopping at 1. Basket counts are kept in the
 * application-wide map keyed by variant ID.
 */
package app.callbacks;

import org.greenrobot.eventbus.EventBus;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.ChooseVariantActivity;
import com.belrito.base.adapter.VariantAdapter;
import com.belrito.base.util.CacheManager;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoTextView;

import app.checkout.AlertDialogHelper;
import app.checkout.CacheHelper;
import app.events.BasketUpdateEvent;
import app.model.ListItem;
import app.model.Variant;

public final class VariantClickListener implements View.OnClickListener {
    // 0: add the selected variant to the basket, otherwise: decrease the quantity
    public final int mode;
    public final ChooseVariantActivity activity;

    public VariantClickListener(ChooseVariantActivity chooseVariantActivity, int mode) {
        this.mode = mode;
        this.activity = chooseVariantActivity;
    }

    @Override
    public final void onClick(View view) {
        // Quantity used when the activity has no quantity text view.
        int count = 1;
        switch (mode) {
            case 0:
                ChooseVariantActivity chooseVariantActivity = this.activity;
                TextView textView = chooseVariantActivity.addToCartButton;
                ListItem listItem = chooseVariantActivity.product;
                BelritoTextView quantity = chooseVariantActivity.quantityText;
                RecyclerView recyclerView = chooseVariantActivity.variantRecyclerView;
                LottieAnimationView lottieAnimationView = chooseVariantActivity.cartAnimationView;
                ViewGroup variantLayout = chooseVariantActivity.variantLayout;
                // Null when no variant has been picked in the adapter; at full opacity the
                // product's first variant is used instead.
                Variant variant = ((VariantAdapter) recyclerView.getAdapter()).selectedVariant;
                // the button's alpha tells which state it is in
                if (textView.getAlpha() == 1.0f) {
                    BelritoUtils.trackCartAction(chooseVariantActivity, -1L);
                    if (quantity != null) {
                        // The quantity text has to be an integer, because parseInt throws on
                        // anything else.
                        count = Integer.parseInt(quantity.getText().toString());
                    }
                    if (variant == null) {
                        variant = (Variant) listItem.getVariants().get(0);
                    }
                    String variantId = variant.getId();
                    // A variant already in the basket has the new count added to its stored count:
                    // with 2 stored and 3 chosen, 5 is stored.
                    if (BelritoApplication.instance.getBasketItems().get(variantId) != null) {
                        Integer storedCount = (Integer) BelritoApplication.instance.getBasketItems().get(variantId);
                        CacheManager.getInstance().trackAddToCart(listItem, variant, count, "choose_variant");
                        BelritoApplication.instance.putBasketItem(variantId, storedCount.intValue() + count);
                        lottieAnimationView.setVisibility(View.VISIBLE);
                        lottieAnimationView.playAnimation();
                        if (quantity != null) {
                            // The quantity is reset to 1 after each add.
                            quantity.setText("1");
                        }
                        new AlertDialogHelper(chooseVariantActivity).showInstantCartDialog();
                        return;
                    }
                    CacheManager.getInstance().trackAddToCart(listItem, variant, count, "choose_variant");
                    // A variant not yet in the basket is stored with only the chosen count.
                    BelritoApplication.instance.putBasketItem(variantId, count);
                    EventBus.getDefault().post(new BasketUpdateEvent());
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    if (quantity != null) {
                        quantity.setText("1");
                    }
                    lottieAnimationView.playAnimation();
                    new AlertDialogHelper(chooseVariantActivity).showInstantCartDialog();
                    return;
                } else if (textView.getAlpha() == 0.99f) {
                    if (variantLayout != null) {
                        BelritoUtils.highlightView(variantLayout);
                        return;
                    }
                    return;
                } else if (textView.getAlpha() == 0.98f
                        && !CacheHelper.getAppSettings(io.realm.n0_2.b0()).isVariantRequestDisabled()) {
                    // Reached only at alpha 0.98 with variant requests enabled; && reads the
                    // settings only after the alpha test passes. The variant can still be null
                    // here, because the first-variant fallback runs only at full opacity.
                    BelritoUtils.requestVariant(chooseVariantActivity, variant, listItem, false);
                    return;
                } else {
                    // Any other alpha value does nothing, and an exact float match is needed for
                    // each of the states above.
                    return;
                }
            default:
                StringBuilder text = new StringBuilder();
                text.append((Object) activity.quantityText.getText());
                text.append("");
                int current = Integer.parseInt(text.toString());
                // Example: a displayed 3 becomes 2, and a displayed 1 stays 1.
                if (current > 1) {
                    current--;
                }
                activity.quantityText.setText(String.valueOf(current));
                return;
        }
    }
}
