/*
 * Finishes add-to-basket and product-action requests on the UI thread once a loading dialog has
 * served its purpose. The constructor picks the mode and sets what primary, secondary and extra
 * hold: a variant id, product id and product detail activity in mode 0; a context, list item and
 * event values in mode 1; a variant id, product id and plain activity in mode 2. On success, modes
 * 0 and 2 add one unit of the variant to the basket, post BasketChangedEvent and open the basket
 * screen. On failure, mode 0 hands the retry to the activity, while mode 2 retries by itself up to
 * a limit.
 */
package app.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.BaseProductDetailActivity;
import com.belrito.base.util.BelritoUtils;

import app.checkout.ActivityAction;
import app.checkout.AlertDialogHelper;
import app.shopify.api.AppConfigLoader;
import app.bus.EventDispatcher;
import events.BasketChangedEvent;
import app.model.ListItem;
import graphsupport.AddressInput;
import resources.StringIds;
import retry.AddToBasketRetryCallback;

public final class ProductVariantDialogTask implements Runnable {
    public final int mode;
    public final AlertDialog dialog;
    public final boolean success;
    /**
     * Variant id in modes 0 and 2; the Context in mode 1.
     */
    public final Object primary;
    /**
     * Product id in modes 0 and 2; the list item in mode 1.
     */
    public final Object secondary;
    /**
     * Number of attempts made so far; mode 2 raises it by one before retrying.
     */
    public final int retryCount;
    /**
     * The activity in modes 0 and 2; the event value array in mode 1.
     */
    public final Object extra;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                String variantId = (String) this.primary;
                BaseProductDetailActivity activity = (BaseProductDetailActivity) this.extra;
                String productId = (String) this.secondary;
                dialog.dismiss();
                if (success) {
                    // The event is posted before the basket screen starts, so subscribers learn of
                    // the added unit first.
                    BelritoApplication.instance.addToBasket(BelritoUtils.toVariantId(variantId), 1);
                    EventDispatcher.getInstance().post(new BasketChangedEvent());
                    Class basketClass = BelritoUtils.getActivityClass("basket", false);
                    activity.startActivity(new Intent(activity.getActivityContext(), basketClass));
                } else {
                    // The retry count is passed on unchanged; the activity decides whether and how
                    // to retry.
                    activity.retryAddToBasket(productId, variantId, retryCount);
                }
                break;
            }
            case 1: {
                Context context = (Context) this.primary;
                ListItem listItem = (ListItem) this.secondary;
                String[] eventValues = (String[]) this.extra;
                dialog.dismiss();
                // On failure, mode 1 does nothing beyond dismissing the dialog.
                if (success) {
                    BelritoUtils.handleProductAction(context, listItem, retryCount, eventValues);
                }
                break;
            }
            default: {
                String variantId = (String) this.primary;
                Activity activity = (Activity) this.extra;
                String productId = (String) this.secondary;
                // Mode 2 cancels the dialog, where the other modes dismiss it.
                dialog.cancel();
                if (success) {
                    BelritoApplication.instance.addToBasket(BelritoUtils.toVariantId(variantId), 1);
                    EventDispatcher.getInstance().post(new BasketChangedEvent());
                    Class basketClass = BelritoUtils.getActivityClass("basket", false);
                    activity.startActivity(new Intent(activity, basketClass));
                } else {
                    // Attempts arrive with retryCount 0, 1 and 2 and reload with 1, 2 and 3. A
                    // retryCount of 3 gives nextRetry 4, which exceeds 3, so the error dialog is
                    // shown with ActivityAction(activity, 1) as its action.
                    int nextRetry = retryCount + 1;
                    // Gives up after three attempts.
                    if (nextRetry > 3) {
                        new AlertDialogHelper(activity).showWarningDialog(activity.getString(StringIds.ann_error_has_occured), activity.getString(StringIds.button_title_ok), new ActivityAction(activity, 1), false);
                    } else {
                        // A fresh loading dialog is shown and the product is reloaded by id.
                        // AddToBasketRetryCallback receives that dialog and nextRetry, so the next
                        // result can repeat this check.
                        AlertDialog loadingDialog = BelritoUtils.createLoadingDialog(activity);
                        loadingDialog.show();
                        AppConfigLoader.loadProduct(new AddressInput(BelritoUtils.toProductId(productId)), new AddToBasketRetryCallback(activity, loadingDialog, variantId, productId, nextRetry));
                    }
                }
                break;
            }
        }
    }

    public ProductVariantDialogTask(AlertDialog dialog, boolean success, Context context, ListItem cartItem, int retryCount, String[] eventValues) {
        this.mode = 1;
        this.dialog = dialog;
        this.success = success;
        this.primary = context;
        this.secondary = cartItem;
        this.retryCount = retryCount;
        this.extra = eventValues;
    }

    /**
     * Takes the same parameters as the mode 0 constructor. Java picks between them by the declared
     * type of the activity argument.
     */
    public ProductVariantDialogTask(AlertDialog dialog, boolean success, String variantId, Activity context, String productId, int retryCount) {
        this.mode = 2;
        this.dialog = dialog;
        this.success = success;
        this.primary = variantId;
        this.extra = context;
        this.secondary = productId;
        this.retryCount = retryCount;
    }

    public ProductVariantDialogTask(AlertDialog dialog, boolean success, String variantId, BaseProductDetailActivity context, String productId, int retryCount) {
        this.mode = 0;
        this.dialog = dialog;
        this.success = success;
        this.primary = variantId;
        this.extra = context;
        this.secondary = productId;
        this.retryCount = retryCount;
    }
}
