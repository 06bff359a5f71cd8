/*
 * Moves an order request's outcome onto the UI thread: the success flag, the result arguments and
 * the order object given at construction go to an OrderResultTask run by the order fragment's
 * activity. When the fragment has no activity, the result is dropped.
 */
package app.checkout2;

import androidx.annotation.Nullable;

import app.shopify.api.ResultCallback;
import app.callbacks.OrderResultTask;
import com.belrito.base.fragment.CommonOrderFragment;

public class OrderResultCallback implements ResultCallback {

    public final CommonOrderFragment orderFragment;
    public final com.shopify.buy3.b_2.m6_2 order;

    public OrderResultCallback(CommonOrderFragment orderFragment, com.shopify.buy3.b_2.m6_2 order) {
        this.orderFragment = orderFragment;
        this.order = order;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        if (orderFragment.getActivity() != null) {
            orderFragment.getActivity().runOnUiThread(new OrderResultTask(this, success, args, order));
        }
    }
}
