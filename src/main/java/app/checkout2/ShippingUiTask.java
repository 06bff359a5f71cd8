package app.checkout2;

import android.view.View;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.fragment.CommonShippingFragment;

/**
 * Shipping step's progress on the checkout screen: mode 0 shows the progress bar before a request,
 * every other mode (the OK of an error dialog) hides it again.
 */
public final class ShippingUiTask implements Runnable {
    public final CommonShippingFragment fragment;
    public final int mode;

    public ShippingUiTask(CommonShippingFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        // A fragment without an activity is skipped instead of failing. The activity must be a
        // CommonCheckoutActivity, or the cast throws.
        if (fragment.getActivity() != null) {
            ((CommonCheckoutActivity) fragment.getActivity()).progressBar.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
