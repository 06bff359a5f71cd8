package com.belrito.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoButton;

import java.util.ArrayList;
import java.util.List;
import com.hbb20.CountryCodePicker;

/**
 * The shipping address form of the checkout or the account (mode of the checkout screen: addressCreate, addressEdit, MY_ACCOUNT), with country and province pickers, saved addresses and shipping rates.
 */
public class CommonShippingFragment extends BaseFragment {

    public static final int DEFAULT_MODE = 0, REQUEST_CODE = 500;
    public static int screenId;
    public EditText nameInput, companyInput, address1Input, address2Input, cityInput, zipInput, phoneInput, emailInput;
    public EditText countryInput, provinceInput;
    public TextView countryText, provinceText, cityText, zipCodeText;
    public BelritoButton continueButton, saveButton;
    public View newAddressLayout, savedAddressLayout, shippingLayout;
    public RecyclerView pickupRecycler;
    public WebView webView;
    public CountryCodePicker countryCodePicker, countryPicker;
    public List<String> countryList = new ArrayList<>(), provinceList = new ArrayList<>();
    public String countryCode, countryName;
    public boolean addressFormEnabled = true, reloadPending, emailSaved;
    public com.shopify.buy3.b_2.g5_2 selectedAddress;
    public com.belrito.base.activity.CommonCheckoutActivity checkoutActivity;
    public Activity attachedActivity;
    /**
     * This forwards to selectAddress.
     */
    public AddressSelector addressSelector = address -> selectAddress(address);

    /** Chooses a saved address (null clears the choice). */
    public interface AddressSelector {
        void onSelect(String addressId);
    }

    /** Answer of saving an address; fragment is this page. */
    public static class AddressListener {
        public final CommonShippingFragment fragment;

        public AddressListener(CommonShippingFragment fragment) {
            this.fragment = fragment;
        }
    }

    /** Answer of saving the e-mail of a guest; outer is this page (an AddressListener of it, so a failure re-enables the form). */
    public class ShippingCallback extends AddressListener {
        /**
         * outer is the same fragment as the inherited fragment field.
         */
        public final CommonShippingFragment outer = CommonShippingFragment.this;

        public ShippingCallback() {
            super(CommonShippingFragment.this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_shipping, container, false);
        nameInput = view.findViewById(R.id.nameEt);
        companyInput = view.findViewById(R.id.companyEt);
        address1Input = view.findViewById(R.id.address1Et);
        address2Input = view.findViewById(R.id.address2Et);
        cityInput = view.findViewById(R.id.cityEt);
        zipInput = view.findViewById(R.id.zipEt);
        phoneInput = view.findViewById(R.id.phoneEt);
        emailInput = view.findViewById(R.id.emailEt);
        countryInput = view.findViewById(R.id.countryEt);
        provinceInput = view.findViewById(R.id.provinceEt);
        countryText = view.findViewById(R.id.countryTv);
        provinceText = view.findViewById(R.id.provinceTv);
        cityText = view.findViewById(R.id.cityTv);
        zipCodeText = view.findViewById(R.id.zipTv);
        continueButton = view.findViewById(R.id.continueBtn);
        saveButton = view.findViewById(R.id.saveBtn);
        newAddressLayout = view.findViewById(R.id.newAddressLayout);
        savedAddressLayout = view.findViewById(R.id.savedAddressLayout);
        shippingLayout = view.findViewById(R.id.shippingLayout);
        pickupRecycler = view.findViewById(R.id.pickUpListRv);
        webView = view.findViewById(R.id.webView);
        countryPicker = view.findViewById(R.id.countryPicker);
        countryCodePicker = countryPicker;
        // The picker starts on the application's country. countryCode holds the picker's name
        // code, not a dial code.
        countryPicker.setCountryForNameCode(BelritoApplication.instance.getCountry().code);
        countryCode = countryPicker.getSelectedCountryNameCode();
        countryName = countryPicker.getSelectedCountryName();
        countryText.setText(countryName);
        countryPicker.setOnCountryChangeListener(new app.checkout2.CountrySelectionHandler(this, 0));
        selectedAddress = BelritoApplication.instance.shippingAddress;
        // onAttach runs before onCreateView, so checkoutActivity is already set here. Outside
        // CommonCheckoutActivity it stays null and the form takes the else branch.
        if (checkoutActivity != null && "addressEdit".equals(checkoutActivity.mode) && selectedAddress != null) {
            new app.tasks.TaskRunnable(this, selectedAddress).run();
        } else {
            // The cast picks TaskRunnable's j5 overload for the null argument.
            new app.tasks.TaskRunnable(this, (com.shopify.buy3.b_2.j5) null).run();
        }
        saveButton.setOnClickListener(new app.checkout2.ShippingClickListener(this, 0));
        continueButton.setOnClickListener(v -> continueCheckout());
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an Activity, or this cast throws.
        attachedActivity = (Activity) context;
        if (context instanceof com.belrito.base.activity.CommonCheckoutActivity) {
            checkoutActivity = (com.belrito.base.activity.CommonCheckoutActivity) context;
        }
    }

    @Override
    public void onDetach() {
        // attachedActivity is valid only between onAttach and onDetach. Code running after detach
        // finds it null.
        attachedActivity = null;
        super.onDetach();
    }

    /** The form as a storefront address input. */
    public com.shopify.buy3.b_2.j5 buildAddressInput() {
        // The name is split at its last space. Example: "Ana Maria Silva" gives first "Ana Maria"
        // and last "Silva". A name without a space becomes the whole first name with an empty last
        // name.
        String name = nameInput.getText().toString().trim();
        int space = name.lastIndexOf(' ');
        // The country is sent by its name (countryName), not by its code.
        return new com.shopify.buy3.b_2.j5()
                .g(space > 0 ? name.substring(0, space) : name).h(space > 0 ? name.substring(space + 1) : "")
                .e(companyInput.getText().toString()).b(address1Input.getText().toString())
                .c(address2Input.getText().toString()).d(cityInput.getText().toString())
                .j(provinceInput.getText().toString()).k(zipInput.getText().toString())
                .f(countryName).i(phoneInput.getText().toString());
    }

    /** The form is kept as the checkout's shipping address input. */
    public com.shopify.buy3.b_2.j5 keepAddressInput() {
        com.shopify.buy3.b_2.j5 input = buildAddressInput();
        // Each call replaces BelritoApplication.instance.shippingRate with the current form.
        BelritoApplication.instance.shippingRate = input;
        return input;
    }

    /** Sends the form as an update of the selected saved address; the answer goes to ShippingCallbackTask. */
    public void sendAddressUpdate(int kind) {
        app.model.ShippingRequest customer = app.checkout.CacheHelper.getCustomer();
        // With no cached customer the token is null.
        String token = customer == null ? null : customer.getToken();
        // kind is passed on to ShippingStateCallback. saveNewAddress uses 0, updateAddress 1,
        // saveShippingAddress 2 and updateCheckoutAddress 3.
        app.shopify.api.ShopifyRequests.loadOrder(com.shopify.buy3.b_2.a(BelritoUtils.getQueryContext(),
                new queries.ShippingAddressQuery(token, selectedAddress, keepAddressInput())), new app.checkout2.ShippingStateCallback(this, customer, kind));
    }

    /**
     * A new address is entered in the storefront checkout; the form's e-mail (a guest's) is put on the checkout first
     * (checkoutEmailUpdateV2), and the answer (ActionTask 11 through ShippingCallback) keeps it.
     */
    public void openWebCheckout() {
        // The form is kept before the web checkout opens, so shippingRate matches what was typed.
        // The e-mail is trimmed.
        keepAddressInput();
        // The answer is posted to attachedActivity's UI thread. startActivity below does not wait
        // for it.
        app.shopify.api.ShopifyRequests.loadOrderStatus(emailInput.getText().toString().trim(),
                (success, args) -> attachedActivity.runOnUiThread(new app.callbacks.ActionTask(new ShippingCallback(), success, args)));
        startActivity(new Intent(getSafeContext(), com.belrito.base.activity.CommonWebCheckoutActivity.class));
    }

    public void createAddress(String mode) {
        openWebCheckout();
    }

    /**
     * A signed-in customer's new address is saved to the account (customerAddressCreate) when the form is complete; the
     * answer goes to ShippingCallbackTask 0. Without a customer token the address is entered in the storefront checkout.
     */
    public void saveNewAddress() {
        app.model.ShippingRequest customer = app.checkout.CacheHelper.getCustomer();
        // An empty token counts as no signed-in customer.
        if (customer == null || android.text.TextUtils.isEmpty(customer.getToken())) {
            openWebCheckout();
        } else if (formComplete()) {
            app.shopify.api.ShopifyRequests.loadCheckout(com.shopify.buy3.b_2.a(BelritoUtils.getQueryContext(),
                    new queries.ShippingAddressQuery(customer.getToken(), null, keepAddressInput())), new app.checkout2.ShippingStateCallback(this, customer, 0));
        }
    }

    public void submitGuestAddress() {
        openWebCheckout();
    }

    /**
     * Save of a new address in the checkout: saved to the customer's account as from the account (saveNewAddress), so that
     * Next can make it the default; the answer (ShippingCallbackTask 0) keeps it as the shipping address and goes back to
     * the address list.
     */
    public void createCheckoutAddress() {
        saveNewAddress();
    }

    /** A required field left empty (name, address, city, zip) shows the please-fill alert, a name without a last name the last-name alert. */
    public boolean formComplete() {
        // Text made only of spaces counts as empty. The empty check comes first, so an empty name
        // gets the please-fill alert, not the last-name one. Example: "Ana" passes this check but
        // fails the one below.
        if (nameInput.getText().toString().trim().isEmpty() || address1Input.getText().toString().trim().isEmpty()
                || cityInput.getText().toString().trim().isEmpty() || zipInput.getText().toString().trim().isEmpty()) {
            new app.checkout2.ShippingUiTask(this, 1).run();
            new app.checkout2.ShippingAlertRunnable(this, 3).run();
            return false;
        } else if (nameInput.getText().toString().trim().indexOf(' ') < 0) {
            new app.checkout2.ShippingUiTask(this, 1).run();
            new app.checkout2.ShippingErrorRunnable(this, 3).run();
            return false;
        }
        return true;
    }

    /** An edit from the account: the answer keeps the account mode (ShippingCallbackTask 1). */
    public void updateAddress(String mode) {
        sendAddressUpdate(1);
    }

    /** An edit inside the checkout: the answer clears the mode (ShippingCallbackTask 2). */
    public void updateCheckoutAddress() {
        sendAddressUpdate(3);
    }

    public void saveShippingAddress() {
        sendAddressUpdate(2);
    }

    public void continueCheckout() {
        // Without a chosen saved address the address is entered in the web checkout.
        if (selectedAddress == null) {
            openWebCheckout();
        } else {
            loadShippingData();
        }
    }

    /** Loads the shipping rates of the checkout for the address. */
    public void loadShippingData() {
        app.shopify.api.ShopifyRequests.loadCartAndCheckout(getFragmentContext(), new app.checkout2.ShippingRatesHandler(this, 2));
    }

    public boolean needsCheckoutRefresh() {
        // This is true when the checkout was flagged as updated or none exists yet.
        return BelritoApplication.instance.checkoutUpdated || BelritoApplication.instance.checkout == null;
    }

    public void selectAddress(String addressId) {
        // A non-null id leaves selectedAddress as it is and only hides the new-address form.
        if (addressId == null) {
            selectedAddress = null;
        }
        newAddressLayout.setVisibility(addressId == null ? View.VISIBLE : View.GONE);
    }

    /**
     * Applies the chosen shipping rate to the checkout (its answer carries no address: ShippingResultHandler 1 closes the form
     * through ReviewEvent "shipping"); with no connection the no-internet dialog offers it again (ShippingItemRunnable 0).
     */
    public void selectShippingRate(com.shopify.buy3.b_2.c9_2 rate) {
        // Offline, no request is sent. The rate is handed to ShippingItemRunnable on the UI thread
        // instead.
        if (!BelritoUtils.isNetworkAvailable(getFragmentContext())) {
            attachedActivity.runOnUiThread(new app.checkout2.ShippingItemRunnable(this, rate, 0));
        } else {
            app.shopify.api.ShopifyRequests.submitCheckoutUpdate(rate, new app.checkout2.ShippingResultHandler(this, 1));
        }
    }

    public void setCountry(app.model.CountryInfo country) {
        updateCountry(country);
    }

    public void updateCountry(app.model.CountryInfo country) {
        // countryCode takes the code, and both the label and the input take the name.
        countryCode = country.code;
        countryName = country.name;
        countryText.setText(countryName);
        countryInput.setText(countryName);
    }

    /** Fills an input from a picker list. */
    public void bindCountryPicker(EditText input, List<String> values) {
        countryPicker.launchCountrySelectionDialog();
    }

    public void bindProvincePicker(EditText input, List<String> values) {
        // An empty list leaves the input unchanged. Otherwise the first value is set.
        if (!values.isEmpty()) {
            input.setText(values.get(0));
        }
    }
}
