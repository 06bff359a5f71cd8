package callbacks;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonShippingFragment;

import app.bus.EventDispatcher;
import app.checkout2.FragmentDialogTask;
import app.events.ReviewEvent;
import app.shopify.api.OperationCallback;
import app.shopify.api.ResultCallback;

/**
 * The new address (args[0]) was sent as the checkout's shipping address: on success it becomes
 * the current one and the review step is told ("shipping"); a failure shows the shipping error
 * dialog (FragmentDialogTask 9) while the fragment is attached.
 */
public class AddressSaveCallback implements OperationCallback, ResultCallback {
    public final CommonShippingFragment fragment;
    public final Object[] args;

    public AddressSaveCallback(CommonShippingFragment fragment, Object[] args) {
        this.fragment = fragment;
        this.args = args;
    }

    @Override
    public void onResult(boolean success, Object... resultData) {
        if (success) {
            // args[0] must be the address that was sent; it becomes current only once the server
            // accepted it.
            BelritoApplication.instance.shippingAddress = (com.shopify.buy3.b_2.g5_2) args[0];
            EventDispatcher.getInstance().post(new ReviewEvent("shipping"));
        } else if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new FragmentDialogTask(fragment, args, 9));
        }
    }
}
