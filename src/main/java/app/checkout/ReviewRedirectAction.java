/*
 * Runs one of two checkout-flow steps by mode: mode 0 clears the flow's loading flag, and any
 * other mode opens the configured start page and closes the current activity.
 */
package app.checkout;

import android.content.Intent;

import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.util.BelritoUtils;

import io.realm.n0_2;

import java.util.Objects;

public final class ReviewRedirectAction implements Runnable {
    public final int mode;
    public final CheckoutFlow owner;

    public ReviewRedirectAction(CheckoutFlow owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.loading = false;
                return;
            default:
                CheckoutFlow flow = this.owner;
                // The cast throws ClassCastException when the flow's activity is not of the base
                // activity type.
                BelritoBaseActivity activity = (BelritoBaseActivity) flow.activity;
                String startPage = BelritoUtils.getStartPage();
                Objects.requireNonNull(activity);
                Class<?> target = BelritoUtils.resolveActivityClass(startPage, true);
                Intent intent = new Intent(flow.activity, target);
                // The "from" extra is "review" when a shipping request exists and "order"
                // otherwise.
                intent.putExtra("from", AppSession.getShippingRequest(n0_2.b0()) != null ? "review"
                        : "order");
                flow.activity.startActivity(intent);
                // Finishing after starting removes the current screen from the back stack.
                flow.activity.finish();
                return;
        }
    }
}
