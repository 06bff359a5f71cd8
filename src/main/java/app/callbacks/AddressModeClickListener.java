package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.util.AnalyticsHelper;
import com.belrito.base.util.BelritoUtils;

import java.util.Objects;

/**
 * Click handler; mode 0 opens the checkout screen for a new address, any other mode shows the
 * address tab.
 */
public final class AddressModeClickListener implements View.OnClickListener {
    // 0: open the address creation screen, otherwise: switch to the first tab
    public final int mode;
    public final CommonChooseAdressActivity activity;

    public AddressModeClickListener(CommonChooseAdressActivity commonChooseAdressActivity, int mode) {
        this.mode = mode;
        this.activity = commonChooseAdressActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CommonChooseAdressActivity commonChooseAdressActivity = this.activity;
                Objects.requireNonNull(commonChooseAdressActivity);
                Class<?> activityClass = BelritoUtils.getActivityClass("checkout", false);
                // The "from" extra tells the checkout screen it was opened to create an address.
                Intent intent = new Intent(commonChooseAdressActivity, activityClass).putExtra("from", "addressCreate");
                String str = commonChooseAdressActivity.source;
                // Only a source of "MY_ACCOUNT" logs the event and sets fromAccount; a null source
                // counts as not from the account.
                if (str != null && str.equals("MY_ACCOUNT")) {
                    AnalyticsHelper.getInstance().logEvent("address_create", null);
                    intent.putExtra("fromAccount", true);
                }
                commonChooseAdressActivity.startActivity(intent);
                return;
            default:
                CommonChooseAdressActivity commonChooseAdressActivity2 = this.activity;
                Objects.requireNonNull(commonChooseAdressActivity2);
                // Tab 0 is the address tab; pick-up is tab 1 in ChooseAddressClickListener.
                BelritoApplication.instance.selectedAddressTab = 0;
                commonChooseAdressActivity2.addressLayout.setVisibility(View.VISIBLE);
                commonChooseAdressActivity2.pickUpLayout.setVisibility(View.GONE);
                // Mirror of the pick-up switch: first tab on, second off.
                commonChooseAdressActivity2.selectTab(commonChooseAdressActivity2.firstTab, commonChooseAdressActivity2.firstTabText);
                commonChooseAdressActivity2.deselectTab(commonChooseAdressActivity2.secondTab, commonChooseAdressActivity2.secondTabText);
                return;
        }
    }
}
