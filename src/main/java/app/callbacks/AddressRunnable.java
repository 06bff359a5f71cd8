/*
 * Runnable for the address chooser: mode 0 reloads the addresses, and any other mode opens the
 * screen registered under "checkout" and waits for its result.
 */
package app.callbacks;

import android.content.Intent;

import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.util.BelritoUtils;

import app.res.AnimIds;

import java.util.Objects;

public final class AddressRunnable implements Runnable {
    public final CommonChooseAdressActivity activity;
    // 0: reload the addresses, otherwise: open the checkout screen
    public final int mode;

    public AddressRunnable(CommonChooseAdressActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                activity.reloadAddresses();
                return;
            default:
                Objects.requireNonNull(activity);
                Class<?> activityClass = BelritoUtils.getActivityClass("checkout", false);
                // Request code 600 identifies this launch when its result returns to the activity,
                // and "from" set to "address" tells the opened screen where it came from.
                activity.startActivityForResult(new Intent(activity,
                        activityClass).putExtra("from", "address"), 600);
                // overridePendingTransition applies to the activity just started, so it has to
                // follow startActivityForResult directly.
                activity.overridePendingTransition(AnimIds.fade_in,
                        AnimIds.slide_out_left);
                return;
        }
    }
}
