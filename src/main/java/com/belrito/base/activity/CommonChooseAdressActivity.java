package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoButton;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.view.ShopneyProgressBar;

import java.util.ArrayList;

/**
 * The address step of the checkout: shipping to a saved or new address, or pick-up in store (tabs); AddressSetupTask builds the screen, the web checkout runs in checkoutWebView.
 */
public class CommonChooseAdressActivity extends BelritoBaseActivity {

    public LinearLayout pickupAndShippingSectionRootLy, pickUpListRootLy, sectionShippingLy, sectionPickUpLy, tabBar;
    public RecyclerView pickUpListRv, addressRecycler;
    public ImageView sectionShippingIv, sectionPickupIv, backIv, shippingLogo;
    public BelritoTextView sectionShippingTv, sectionPickupTv, addAddressTv, titleTv, shippingTv, paymentTv, reviewTv;
    public BelritoTextView firstTabText, secondTabText;
    public View firstTab, secondTab, addNewLayout, addressLayout, pickUpLayout, actionButton, loadingView, statusView;
    public BelritoButton nextButton;
    public ShopneyProgressBar progressBar;
    public NestedScrollView scrollView;
    public RelativeLayout paymentLayout;
    public WebView checkoutWebView;
    public String from, source, selectedAddressId;

    /** The pick-up location list (pickUpListRv) under the name ActionTask reads. */
    public RecyclerView getPickupRecycler() {
        return pickUpListRv;
    }

    /**
     * The addresses kept this session (b_2.g5_2); a tap chooses the one the checkout ships to. A signed-in customer's
     * saved address has a delete control (customerAddressDelete; the answer goes through CallbackDispatcher 9) and an edit
     * control (the address form in addressEdit mode).
     */
    public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final CommonChooseAdressActivity activity = CommonChooseAdressActivity.this;
        public final CommonChooseAdressActivity outer = CommonChooseAdressActivity.this;
        public final ArrayList addresses;

        public AddressAdapter(ArrayList addresses) {
            // A null list becomes empty, so getItemCount and chosenAddress can read it as is.
            this.addresses = addresses == null ? new ArrayList() : addresses;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = BelritoUtils.dpToPx(parent.getContext(), 16);
            row.setPadding(pad, pad, pad, pad);
            // Child order is fixed (0 text, 1 delete, 2 edit), since onBindViewHolder finds them
            // by index. Width 0 with weight 1 lets the text take the room left by the two
            // controls.
            row.addView(new BelritoTextView(parent.getContext()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            BelritoTextView delete = new BelritoTextView(parent.getContext());
            delete.setText("✕");
            delete.setPadding(pad, 0, 0, 0);
            row.addView(delete);
            BelritoTextView edit = new BelritoTextView(parent.getContext());
            edit.setText("✎");
            edit.setPadding(pad, 0, 0, 0);
            row.addView(edit);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final com.shopify.buy3.b_2.g5_2 address = (com.shopify.buy3.b_2.g5_2) addresses.get(position);
            ((TextView) ((ViewGroup) holder.itemView).getChildAt(0)).setText(address.t() + " " + address.u() + "\n" + address.n() + ", " + address.y() + " " + address.p() + ", " + address.r());
            // This compares by identity: a row is marked only when it holds the very object
            // chosenAddress returns.
            holder.itemView.setSelected(address == chosenAddress());
            holder.itemView.setBackgroundColor(address == chosenAddress() ? 0xFFEFEFEF : 0);
            // A tap sets the session's shipping address and redraws every row, so the mark moves.
            holder.itemView.setOnClickListener(v -> {
                BelritoApplication.instance.shippingAddress = address;
                notifyDataSetChanged();
            });
            String token = customerToken();
            View delete = ((ViewGroup) holder.itemView).getChildAt(1);
            // Delete, and edit with it, show only for an address with an id while a customer is
            // signed in; a guest or an address without an id gets neither.
            delete.setVisibility(address.getId() == null || token == null ? View.GONE : View.VISIBLE);
            View edit = ((ViewGroup) holder.itemView).getChildAt(2);
            edit.setVisibility(delete.getVisibility());
            edit.setOnClickListener(v -> {
                BelritoApplication.instance.shippingAddress = address;
                startActivity(new Intent(CommonChooseAdressActivity.this, CommonCheckoutActivity.class).putExtra("from", "addressEdit")
                        .putExtra("fromAccount", "MY_ACCOUNT".equals(source)));
            });
            delete.setOnClickListener(v -> {
                // The pressed control is disabled so a second tap sends no second deletion;
                // actionButton and loadingView hold it and the progress bar on the activity.
                actionButton = v;
                loadingView = progressBar;
                v.setEnabled(false);
                progressBar.setVisibility(View.VISIBLE);
                app.dispatch.CallbackDispatcher deleteCallback = new app.dispatch.CallbackDispatcher(this);
                com.shopify.buy3.b_2.f6_2 mutation = com.shopify.buy3.b_2.a(BelritoUtils.getQueryContext(), new app.shopify.api.CustomerAddressMutation(address.getId(), token));
                ((graphimpl.MutationCallImpl) BelritoApplication.instance.getGraphClient().mutate(mutation)).enqueue(new app.shopify.api.ShopifyResponseHandler(mutation, (success, results) -> {
                    if (success) {
                        // On success the address also leaves the session cache, matched by id, so
                        // a later load does not list it again.
                        com.belrito.base.util.CacheManager.getInstance().addresses.removeIf(kept -> address.getId().equals(((com.shopify.buy3.b_2.g5_2) kept).getId()));
                    }
                    // The dispatcher gets the answer whether it succeeded or failed.
                    deleteCallback.onResult(success, results);
                }, 13));
            });
        }

        @Override
        public int getItemCount() {
            return addresses.size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The opener's "from" is kept in source; "MY_ACCOUNT" marks the account, and the edit
        // control passes that on as fromAccount.
        source = getIntent().getStringExtra("from");
        // Mode 1 builds the screen; showAddressForm uses mode 0.
        new app.callbacks.AddressSetupTask(this, 1).run();
    }

    /** Shared set-up of the views that do not depend on the mode. */
    public void initLayout() {
        BelritoUtils.setupActivity(this);
    }

    public boolean isShipping() {
        return BelritoApplication.instance.selectedAddressTab == 0;
    }

    public boolean hasCheckout() {
        return BelritoApplication.instance.checkout != null;
    }

    @Override
    protected void onRestart() {
        // Returning here, for example from the address form in CommonCheckoutActivity, reloads the
        // list so added or edited addresses show.
        super.onRestart();
        loadAddresses();
    }

    /**
     * Loads the addresses kept this session (CacheManager) into the list; for a signed-in customer the saved addresses
     * (getCustomerAddresses) come first, and the answer goes to the list through CallbackDispatcher 8.
     */
    public void loadAddresses() {
        String token = customerToken();
        // A guest sees only the addresses kept this session, copied into a new list.
        if (token == null) {
            new app.callbacks.AddressResultTask(this, new Object[]{new ArrayList(com.belrito.base.util.CacheManager.getInstance().addresses)}, 3).run();
            return;
        }
        app.dispatch.CallbackDispatcher listCallback = new app.dispatch.CallbackDispatcher(this);
        com.shopify.buy3.b_2.e8_2 query = com.shopify.buy3.b_2.c(BelritoUtils.getDirectives(), new androidx.constraintlayout.core.state.a_2(token, 1));
        ((graphimpl.QueryCallImpl) BelritoApplication.instance.getGraphClient().query(query)).enqueue(new app.shopify.api.CheckoutResultHandler(query, (success, results) -> {
            // On success the saved addresses are merged with the kept ones before listing; on
            // failure the results pass on unchanged.
            listCallback.onResult(success, success ? new Object[]{com.belrito.base.util.CacheManager.getInstance().withKeptAddresses((java.util.List) results[0])} : results);
        }, 6));
    }

    /** The signed-in customer's access token; null for a guest. */
    public String customerToken() {
        app.model.ShippingRequest customer = app.checkout.CacheHelper.getCustomer();
        // An empty token counts as none, so the caller gets null, as for a guest.
        return !BelritoApplication.instance.isLoggedIn() || customer == null || TextUtils.isEmpty(customer.getToken()) ? null : customer.getToken();
    }

    /** The address the checkout ships to: the chosen one, else the first listed (or kept) one, else null. */
    public com.shopify.buy3.b_2.g5_2 chosenAddress() {
        // Until the list has its AddressAdapter, the cached addresses stand in.
        java.util.List addresses = addressRecycler != null && addressRecycler.getAdapter() instanceof AddressAdapter
                ? ((AddressAdapter) addressRecycler.getAdapter()).addresses : com.belrito.base.util.CacheManager.getInstance().addresses;
        // contains uses equals. If the chosen address is no longer listed, for example after a
        // deletion, the first listed one takes its place.
        return addresses.contains(BelritoApplication.instance.shippingAddress) ? BelritoApplication.instance.shippingAddress
                : addresses.isEmpty() ? null : (com.shopify.buy3.b_2.g5_2) addresses.get(0);
    }

    public void reloadAddresses() {
        loadAddresses();
    }

    public void refreshAddressList() {
        reloadAddresses();
    }

    public void onLoadFailed() {
        progressBar.setVisibility(View.GONE);
        nextButton.setEnabled(true);
    }

    /** Goes on to shipping rates and review with the chosen address. */
    public void continueWithAddress(String addressId) {
        selectedAddressId = addressId;
        Intent intent = new Intent(this, CommonCheckoutActivity.class);
        intent.putExtra("addressId", addressId);
        intent.putExtra("from", from);
        startActivity(intent);
    }

    /**
     * Next: without an address, or with one missing a required field (address, city, zip, country), the required-fields
     * alert shows; else the chosen address becomes the customer's default (customerDefaultAddressUpdate, whose answer is
     * the new default), the checkout is sent it (AddressCallback 0) and goes on to the review.
     */
    public void showAddressForm(String addressId) {
        com.shopify.buy3.b_2.g5_2 address = chosenAddress();
        // Any of the four fields empty stops the step before any request is sent.
        if (address == null || TextUtils.isEmpty(address.n()) || TextUtils.isEmpty(address.p()) || TextUtils.isEmpty(address.y()) || TextUtils.isEmpty(address.r())) {
            new app.callbacks.AddressErrorRunnable(this, 0).run();
            return;
        }
        new app.callbacks.AddressSetupTask(this, 0).run();
        app.shopify.api.ShopifyRequests.loadLineItemProduct(address, new app.callbacks.AddressCallback(this, addressId, 0));
    }

    public void onCheckoutStepLoaded(String step) {
        nextButton.setEnabled(true);
    }

    public void selectTab(View tab, BelritoTextView text) {
        tab.setSelected(true);
        text.setTextColor(BelritoUtils.getThemeColor());
    }

    /** Marks the shipping or pick-up section as the chosen one. */
    public void setSectionSelected(ImageView icon, BelritoTextView text) {
        icon.setColorFilter(BelritoUtils.getThemeColor());
        text.setTextColor(BelritoUtils.getThemeColor());
    }

    public void setSectionUnselected(ImageView icon, BelritoTextView text) {
        icon.setColorFilter(0xFF8A8A8A);
        text.setTextColor(0xFF8A8A8A);
    }

    public void deselectTab(View tab, BelritoTextView text) {
        tab.setSelected(false);
        text.setTextColor(0xFF8A8A8A);
    }
}
