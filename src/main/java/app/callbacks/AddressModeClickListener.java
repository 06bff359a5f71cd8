/*
 * Click handler for the address chooser with two behaviours chosen by mode. Mode 0 opens the
 * screen registered under "checkout" to create an address. Any other mode switches the chooser to
 * its first tab, showing the address list and hiding the pick-up layout. The tab choice is also
 * stored in the application-wide selectedAddressTab.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.util.AnalyticsHelper;
import com.belrito.base.util.BelritoUtils;

import java.util.Objects;

public final class AddressModeClickListener implements View.OnClickListener {
    // 0: open the address creation screen, otherwise: switch to the first tab
    public final int mode;
    public final CommonChooseAdressActivity activity;

    public AddressModeClickListener(CommonChooseAdressActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Objects.requireNonNull(activity);
                // The "from" extra set to "addressCreate" marks this launch as address creation,
                // apart from the "address" launch in AddressRunnable.
                Class<?> activityClass = BelritoUtils.getActivityClass("checkout", false);
                Intent intent = new Intent(activity, activityClass).putExtra("from", "addressCreate");
                String source = activity.source;
                // The analytics event and the fromAccount flag are added only when the chooser was
                // opened from the account area; a null source skips both.
                if (source != null && source.equals("MY_ACCOUNT")) {
                    AnalyticsHelper.getInstance().logEvent("address_create", null);
                    intent.putExtra("fromAccount", true);
                }
                activity.startActivity(intent);
                return;
            default:
                Objects.requireNonNull(activity);
                // 0 stands for the first tab; ChooseAddressClickListener stores 1 for the second.
                BelritoApplication.instance.selectedAddressTab = 0;
                activity.addressLayout.setVisibility(View.VISIBLE);
                activity.pickUpLayout.setVisibility(View.GONE);
                activity.selectTab(activity.firstTab, activity.firstTabText);
                activity.deselectTab(activity.secondTab, activity.secondTabText);
                return;
        }
    }
}
