/*
 * Makes the activity's add-new-address row VISIBLE when handle is called. AddressResultTask adds
 * it to the listeners of the fade-in composer that plays on that row.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonChooseAdressActivity;

import app.listeners.AdListener;
import app.ads.AdLoader;

public class AddressRefreshListener extends AdListener {
    public final CommonChooseAdressActivity activity;

    public AddressRefreshListener(CommonChooseAdressActivity commonChooseAdressActivity) {
        this.activity = commonChooseAdressActivity;
    }

    @Override
    public void handle(AdLoader adLoader) {
        this.activity.addNewLayout.setVisibility(View.VISIBLE);
    }
}
