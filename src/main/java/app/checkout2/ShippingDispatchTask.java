/*
 * Wraps one of eight target objects in a Runnable so that one action on it can be run later. Each
 * constructor fixes kind to match the type it takes. run() casts target back to that type and
 * makes one call: going back, ending the activity stack, dismissing a dialog, refreshing config
 * data, re-enabling save, requesting a phone permission, finishing a completed order, or updating
 * the main UI.
 */
package app.checkout2;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import app.shopify.api.AppConfigLoader;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.base.util.BelritoUtils;
import com.belrito.theme3.activity.Theme3MainActivity;
import app.checkout.AlertDialogHelper;
import app.checkout.CheckoutWebViewClient;
import app.checkout.FlagResetTask;

import java.util.Objects;

public final class ShippingDispatchTask implements Runnable {
    // Selects which action run() performs on the target
    public final int kind;
    /**
     * Held as Object; each cast in run() is valid only because kind was set by the matching
     * constructor.
     */
    public final Object target;

    /**
     * Overloads resolve by the argument's static type, so an activity passed as a plain Activity
     * selects kind 4 (finishAffinity) rather than kind 0 (back).
     */
    public ShippingDispatchTask(FragmentActivity fragmentActivity) {
        this.kind = 0;
        this.target = fragmentActivity;
    }

    public ShippingDispatchTask(CommonShippingFragment.AddressListener addressListener) {
        this.kind = 1;
        this.target = addressListener;
    }

    public ShippingDispatchTask(AppConfigLoader appConfigLoader) {
        this.kind = 2;
        this.target = appConfigLoader;
    }

    public ShippingDispatchTask(AlertDialogHelper alertDialogHelper) {
        this.kind = 3;
        this.target = alertDialogHelper;
    }

    public ShippingDispatchTask(Activity activity) {
        this.kind = 4;
        this.target = activity;
    }

    public ShippingDispatchTask(AlertDialog alertDialog) {
        this.kind = 5;
        this.target = alertDialog;
    }

    public ShippingDispatchTask(CheckoutWebViewClient checkoutWebViewClient) {
        this.kind = 6;
        this.target = checkoutWebViewClient;
    }

    public ShippingDispatchTask(Theme3MainActivity theme3MainActivity) {
        this.kind = 7;
        this.target = theme3MainActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((FragmentActivity) this.target).onBackPressed();
                return;
            case 1:
                ((CommonShippingFragment.AddressListener) this.target).fragment.saveButton.setEnabled(true);
                ((CommonCheckoutActivity) ((CommonShippingFragment.AddressListener) this.target).fragment.getActivity()).progressBar.setVisibility(View.GONE);
                return;
            case 2:
                ((AppConfigLoader) this.target).refreshLocalData();
                return;
            case 3:
                Activity activity = (Activity) ((AlertDialogHelper) this.target).context;
                // CALL_PHONE is requested only when no rationale is due; when one is due, nothing
                // happens here. The helper's context must be an Activity, and the answer reaches
                // that activity's permission callback with request code 203.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CALL_PHONE")) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CALL_PHONE"}, 203);
                    return;
                }
                return;
            case 4:
                ((Activity) this.target).finishAffinity();
                return;
            case 5:
                ((AlertDialog) this.target).dismiss();
                return;
            case 6:
                CheckoutWebViewClient checkoutWebViewClient = (CheckoutWebViewClient) this.target;
                Objects.requireNonNull(checkoutWebViewClient);
                // The checkout and cart are cleared before the success dialog is built, and
                // checkoutLoaded is set only after the dialog is shown.
                BelritoUtils.setCheckout(null);
                BelritoApplication.instance.clearCart();
                new AlertDialogHelper(checkoutWebViewClient.activity).showOrderSuccessDialog(new FlagResetTask(checkoutWebViewClient, 1));
                checkoutWebViewClient.checkoutLoaded = true;
                return;
            default:
                ((Theme3MainActivity) this.target).updateUi();
                return;
        }
    }
}
