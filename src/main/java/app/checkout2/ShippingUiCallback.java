/*
 * Moves a shipping request's result onto the UI thread: the success flag and arguments go to an
 * ActionTask run by the shipping fragment's activity. When the fragment has no activity, they are
 * dropped.
 */
package app.checkout2;

import androidx.annotation.Nullable;

import app.callbacks.ActionTask;
import app.shopify.api.ResultCallback;
import com.belrito.base.fragment.CommonShippingFragment;

public class ShippingUiCallback implements ResultCallback {

    public final CommonShippingFragment shippingFragment;

    public ShippingUiCallback(CommonShippingFragment shippingFragment) {
        this.shippingFragment = shippingFragment;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        if (shippingFragment.getActivity() != null) {
            shippingFragment.getActivity().runOnUiThread(new ActionTask(this, success, args));
        }
    }
}
