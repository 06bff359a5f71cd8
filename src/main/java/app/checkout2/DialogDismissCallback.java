/*
 * Moves a result callback onto the UI thread of the shipping fragment's activity, handing the
 * result arguments and the AlertDialog given at construction to a task run there. The success flag
 * is not passed on, and while the fragment is detached the result is dropped.
 */
package app.checkout2;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.shopify.api.ResultCallback;
import com.belrito.base.fragment.CommonShippingFragment;

public class DialogDismissCallback implements ResultCallback {

    public final CommonShippingFragment shippingFragment;
    public final AlertDialog dialog;

    public DialogDismissCallback(CommonShippingFragment shippingFragment, AlertDialog dialog) {
        this.shippingFragment = shippingFragment;
        this.dialog = dialog;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        if (shippingFragment.getActivity() != null) {
            shippingFragment.getActivity().runOnUiThread(new com.facebook.login.b_2(this, args, dialog));
        }
    }
}
