package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.ChooseVariantActivity;
import com.belrito.base.util.BelritoUtils;

import java.util.Objects;

/**
 * Header click handler; mode 0 goes back, any other mode opens the basket.
 */
public final class VariantBackClickListener implements View.OnClickListener {
    // 0: go back, otherwise: open the basket
    public final int mode;
    public final ChooseVariantActivity activity;

    public VariantBackClickListener(ChooseVariantActivity chooseVariantActivity, int mode) {
        this.mode = mode;
        this.activity = chooseVariantActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChooseVariantActivity chooseVariantActivity = this.activity;
                // Uses the activity's own back handling, so overrides of onBackPressed still run.
                chooseVariantActivity.onBackPressed();
                return;
            default:
                ChooseVariantActivity chooseVariantActivity2 = this.activity;
                Objects.requireNonNull(chooseVariantActivity2);
                // The basket screen class is looked up at runtime rather than named here.
                Class<?> activityClass = BelritoUtils.getActivityClass("basket", false);
                chooseVariantActivity2.startActivity(new Intent(chooseVariantActivity2, activityClass));
                return;
        }
    }
}
