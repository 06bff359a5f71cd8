/*
 * Handles two clicks on the profile edit screen, chosen by kind: kind 0 validates and saves the
 * profile, and any other kind opens the fragment's country picker. Saving requires non-empty first
 * and last names. When both are present it builds a customer update input from the names and
 * optional phone and sends it as a mutation through the application's graph client.
 * ShopifyResponseHandler delivers the outcome to a ProfileUpdateCallback for the fragment.
 */
package app.checkout2;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonEditProfileFragment;
import com.belrito.base.util.BelritoUtils;

import app.checkout.CacheHelper;
import graph.MutationCall;
import app.profile.ProfileUpdateCallback;
import app.query.CustomerUpdateDefinition;
import app.shopify.api.ShopifyResponseHandler;
import graphsupport.TextSanitizer;

public final class EditProfileClickListener implements View.OnClickListener {
    public final int kind;
    public final CommonEditProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CommonEditProfileFragment profileFragment = this.fragment;
                // Focus moves to focusHolder before any field is read, taking it off whichever
                // field was being edited.
                profileFragment.focusHolder.requestFocus();

                // Both name checks always run, so one tap marks every empty name field red rather
                // than stopping at the first.
                boolean checkNamesValid = true;

                if (TextUtils.isEmpty(profileFragment.firstNameEditText.getText().toString())) {
                    checkNamesValid = false;
                    profileFragment.firstNameTitle.setTextColor(Color.RED);
                    profileFragment.firstNameDivider.setBackgroundColor(Color.RED);
                }

                if (TextUtils.isEmpty(profileFragment.lastNameEditText.getText().toString())) {
                    checkNamesValid = false;
                    profileFragment.lastNameTitle.setTextColor(Color.RED);
                    profileFragment.lastNameDivider.setBackgroundColor(Color.RED);
                }

                if (checkNamesValid) {
                    String lastName = String.valueOf(profileFragment.lastNameEditText.getText());
                    String firstName = String.valueOf(profileFragment.firstNameEditText.getText());
                    String phone = String.valueOf(profileFragment.phoneEditText.getText());

                    // A non-empty phone becomes phoneCountryCode followed by formatPhoneNumber's
                    // output; an empty one becomes null and goes through ofNullable instead of of.
                    if (!TextUtils.isEmpty(phone)) {
                        phone = profileFragment.phoneCountryCode + profileFragment.formatPhoneNumber(phone);
                    } else {
                        phone = null;
                    }

                    ProfileUpdateCallback callback = new ProfileUpdateCallback(profileFragment);

                    String customerAccessToken = CacheHelper.getCustomer(io.realm.n0_2.b0()).getAccessToken();

                    com.shopify.buy3.b_2.r3_2 customerInfo = new com.shopify.buy3.b_2.r3_2();
                    customerInfo.a = TextSanitizer.of(firstName);
                    customerInfo.h = TextSanitizer.of(lastName);
                    customerInfo.j = TextSanitizer.ofNullable(phone);

                    // With no access token on the cached customer, no mutation is sent.
                    if (customerAccessToken != null) {
                        com.shopify.buy3.b_2.f6_2 graphCall = com.shopify.buy3.b_2.a(
                                BelritoUtils.getMutationContext(),
                                new CustomerUpdateDefinition(customerAccessToken, customerInfo));
                        ((MutationCall) BelritoApplication.instance.getGraphClient().mutateGraph(graphCall))
                                .enqueue(new ShopifyResponseHandler(graphCall, callback, 4));
                    }
                }
                break;
            }
            default: {
                // Every kind other than 0 lands here and shows the country picker.
                this.fragment.countryPicker.show(null);
                break;
            }
        }
    }

    public EditProfileClickListener(CommonEditProfileFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
