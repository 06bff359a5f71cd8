/*
 * Runs basket screen follow-ups by action code. Code 0 hides loading. Codes 1 and 2 warn that the
 * discount code or gift card is empty. Code 3 hides progress and shows the out-of-stock dialog,
 * and code 4 re-enables gift card input. Any other code clears the applied discount and gift card
 * and refreshes the totals. The dialogs each receive a BasketLoadTask or BasketActionTask for this
 * activity as their third argument.
 */
package app.callbacks;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;

import app.checkout.AlertDialogHelper;
import app.resources.StringIds;

public final class BasketActionTask implements Runnable {
    public final int action;
    public final CommonBasketActivity activity;

    public BasketActionTask(CommonBasketActivity commonBasketActivity, int action) {
        this.action = action;
        this.activity = commonBasketActivity;
    }

    public final void run() {
        CommonBasketActivity commonBasketActivity = this.activity;
        switch (action) {
            case 0:
                commonBasketActivity.showLoading(false);
                return;
            case 1:
                // The BasketLoadTask passed with code 2 re-enables the discount code field and
                // button.
                new AlertDialogHelper(commonBasketActivity).showWarningDialog(commonBasketActivity.getString(StringIds.application_alert_message_discount_empty), commonBasketActivity.getString(StringIds.button_title_ok).toUpperCase(), new BasketLoadTask(commonBasketActivity, 2), false);
                return;
            case 2:
                // The BasketActionTask passed with code 4 re-enables the gift card field and
                // button, matching the discount case above.
                new AlertDialogHelper(commonBasketActivity).showWarningDialog(commonBasketActivity.getString(StringIds.application_alert_message_gift_card_empty), commonBasketActivity.getString(StringIds.button_title_ok).toUpperCase(), new BasketActionTask(commonBasketActivity, 4), false);
                return;
            case 3:
                commonBasketActivity.progressLayout.setVisibility(View.GONE);
                // BasketLoadTask code 3 takes its default branch, which requests every basket
                // product again.
                new AlertDialogHelper(commonBasketActivity).showOutOfStockDialog(new BasketLoadTask(commonBasketActivity, 3));
                return;
            case 4:
                commonBasketActivity.giftCardButton.setEnabled(true);
                commonBasketActivity.giftCardEt.setEnabled(true);
                return;
            default:
                // The application-level discount code, discount flag, applied code and gift card
                // flag are all cleared first. Only then do updateDiscountViews and updateTotals
                // run, so they read the cleared state.
                BelritoApplication.instance.setDiscountCode("");
                BelritoApplication belritoApplication = BelritoApplication.instance;
                belritoApplication.isDiscountApplied = false;
                belritoApplication.appliedDiscountCode = "";
                belritoApplication.isGiftCardApplied = false;
                commonBasketActivity.updateDiscountViews();
                commonBasketActivity.updateTotals();
                return;
        }
    }
}
