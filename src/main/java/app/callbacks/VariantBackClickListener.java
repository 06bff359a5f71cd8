/*
 * Click handler for the variant chooser: mode 0 acts like the Back button, and any other mode
 * opens the screen registered under "basket" with the chooser left open beneath it.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.ChooseVariantActivity;
import com.belrito.base.util.BelritoUtils;

import java.util.Objects;

public final class VariantBackClickListener implements View.OnClickListener {
    // 0: go back, otherwise: open the basket
    public final int mode;
    public final ChooseVariantActivity activity;

    public VariantBackClickListener(ChooseVariantActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                activity.onBackPressed();
                return;
            default:
                Objects.requireNonNull(activity);
                Class<?> activityClass = BelritoUtils.getActivityClass("basket", false);
                activity.startActivity(new Intent(activity, activityClass));
                return;
        }
    }
}
