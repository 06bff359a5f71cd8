/*
 * Click handler for the address chooser. Mode 0 opens an empty address form. Any other mode
 * switches to the second tab: it hides the address list, shows the pick-up layout and stores 1 in
 * selectedAddressTab. AddressModeClickListener does the reverse for the first tab.
 */
package app.callbacks;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;

import java.util.Objects;

public final class ChooseAddressClickListener implements View.OnClickListener {
    // 0: open the address form, otherwise: switch to the second tab
    public final int mode;
    public final CommonChooseAdressActivity activity;

    public ChooseAddressClickListener(CommonChooseAdressActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                activity.showAddressForm("");
                return;
            default:
                Objects.requireNonNull(activity);
                BelritoApplication.instance.selectedAddressTab = 1;
                activity.addressLayout.setVisibility(View.GONE);
                activity.pickUpLayout.setVisibility(View.VISIBLE);
                activity.selectTab(activity.secondTab, activity.secondTabText);
                // The first tab is deselected right after the second is selected, so only one tab
                // is shown as active.
                activity.deselectTab(activity.firstTab, activity.firstTabText);
                return;
        }
    }
}
