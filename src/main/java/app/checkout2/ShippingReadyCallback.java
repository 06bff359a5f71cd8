/*
 * Receives the value of a WebView script through a FragmentHolder and reveals the shipping layout
 * of the fragment that holder's client serves. When the fragment has reloadPending set, it also
 * shows the checkout activity's progress view. It then posts a task built from this callback to
 * run 1000 ms later and applies the application's current checkout mode.
 */
package app.checkout2;

import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.base.util.BelritoUtils;

public class ShippingReadyCallback implements ValueCallback {
    public final CheckoutWebClient.FragmentHolder holder;

    public ShippingReadyCallback(CheckoutWebClient.FragmentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onReceiveValue(Object url) {
        String finalUrl1 = (String) url;
        holder.owner.shippingFragment.shippingLayout.setVisibility(View.VISIBLE);
        CommonShippingFragment shippingFragment = holder.owner.shippingFragment;
        if (shippingFragment.reloadPending) {
            ((CommonCheckoutActivity) shippingFragment.getActivity()).progressView.setVisibility(View.VISIBLE);
            // new Handler() binds to the calling thread's looper, so the delayed task runs on the
            // thread that received the value.
            Handler handler = new Handler();
            handler.postDelayed(new androidx.appcompat.widget.a_2(this), 1000L);
            BelritoUtils.applyCheckoutMode(BelritoApplication.instance.checkoutMode);
        }
    }
}
