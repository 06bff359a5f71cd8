package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoButton;
import com.belrito.base.view.BelritoTextView;

import com.belrito.base.adapter.CommonBasketAdapter;

/**
 * The basket: lines of the basket with quantities, discount code and gift card, totals, and checkout (web, customer or guest).
 */
public class CommonBasketActivity extends BelritoBaseActivity {

    public CommonBasketAdapter basketAdapter;
    public View progressLayout, checkoutLayout;
    public BelritoButton discountCodeButton, giftCardButton, checkoutButton;
    public EditText discountCodeEt, giftCardEt;
    public BelritoTextView totalPriceTv, discountTv;
    public double totalPrice;
    public RecyclerView basketRecycler;

    /** A checkout request started from the basket (stock check, customer association); owner and basketActivity are the basket. */
    public static class CheckoutCallback {
        public final CommonBasketActivity basketActivity, owner;

        public CheckoutCallback(CommonBasketActivity basketActivity) {
            this.basketActivity = basketActivity;
            this.owner = basketActivity;
        }
    }

    /** New quantities from the stock check. */
    public static class QuantityCallback {
        public final CommonBasketActivity activity;

        public QuantityCallback(CommonBasketActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_basket);
        progressLayout = findViewById(R.id.progressLayout);
        checkoutLayout = findViewById(R.id.checkoutLayout);
        checkoutButton = findViewById(R.id.checkoutBtn);
        discountCodeButton = findViewById(R.id.discountCodeBtn);
        discountCodeEt = findViewById(R.id.discountCodeEt);
        giftCardButton = findViewById(R.id.giftCardBtn);
        giftCardEt = findViewById(R.id.giftCardEt);
        totalPriceTv = findViewById(R.id.totalPriceTv);
        discountTv = findViewById(R.id.discountTv);
        basketRecycler = findViewById(R.id.basketRv);
        basketRecycler.setLayoutManager(new LinearLayoutManager(this));
        basketAdapter = new CommonBasketAdapter(this);
        basketRecycler.setAdapter(basketAdapter);
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
        checkoutButton.setOnClickListener(v -> openCheckout());
        reloadBasket();
    }

    public void showLoading(boolean loading) {
        progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** End of a basket request (ActionTask kind 0): a failure shows its message. */
    public void onRequestFinished(String message, boolean success) {
        showLoading(false);
        if (!success) {
            new app.checkout.AlertDialogHelper(this).showWarningDialog(TextUtils.isEmpty(message) ? getString(app.resources.StringIds.ann_error_has_occured) : message,
                    getString(app.resources.StringIds.button_title_ok).toUpperCase(), null, false);
        }
        refreshBasket();
    }

    /** The basket products were reloaded (ActionTask kind 1; keys of those that came): the lines are shown again. */
    public void onItemsLoaded(java.util.ArrayList loadedKeys, boolean success) {
        showLoading(false);
        reloadBasket();
    }

    /** Loads the basket lines again from the stored basket. */
    public void reloadBasket() {
        basketAdapter.quantities = BelritoApplication.instance.getBasketQuantities();
        basketAdapter.notifyDataSetChanged();
        refreshBasket();
    }

    public void refreshBasket() {
        updateTotals();
        updateDiscountViews();
        checkoutLayout.setVisibility(basketAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    public void refreshPrices() {
        basketAdapter.notifyDataSetChanged();
        updateTotals();
    }

    /** The total of the basket lines at their cached prices. */
    public void updateTotals() {
        double total = 0;
        String currency = BelritoApplication.instance.getCurrentCurrency().code;
        for (java.util.Map.Entry<String, Integer> line : BelritoApplication.instance.getBasketQuantities().entrySet()) {
            app.model.Variant variant = app.checkout.CacheHelper.getVariant(line.getKey());
            if (variant != null && variant.price != null) {
                total += variant.price * line.getValue();
            }
        }
        totalPrice = total;
        totalPriceTv.setText(BelritoUtils.formatPrice(total, currency));
    }

    public void updateDiscountViews() {
        BelritoApplication app = BelritoApplication.instance;
        discountTv.setVisibility(app.isDiscountApplied || app.discountApplied ? View.VISIBLE : View.GONE);
        discountTv.setText(app.appliedDiscountCode);
        discountCodeButton.setEnabled(true);
        giftCardButton.setEnabled(true);
    }

    /** Checkout of the basket: BasketCheckoutTask associates a signed-in customer first, then startCheckout opens it. */
    public void openCheckout() {
        new app.callbacks.BasketCheckoutTask(new CheckoutCallback(this), false, null, BelritoUtils.isWebCheckoutEnabled()).run();
    }

    /** Opens the web checkout, or the address step of the native checkout. */
    public static void startCheckout(CommonBasketActivity activity, boolean webCheckout) {
        if (!BelritoApplication.instance.isLoggedIn()) {
            if (TextUtils.isEmpty(BelritoApplication.instance.guestToken)) {
                BelritoApplication.instance.guestToken = BelritoApplication.instance.createGuestToken();
            }
            activity.openGuestCheckout(BelritoApplication.instance.guestToken, webCheckout);
        } else {
            activity.openCustomerCheckout(app.checkout.CacheHelper.getCustomer(), webCheckout);
        }
        activity.checkoutButton.setEnabled(true);
        activity.checkoutLayout.setEnabled(true);
    }

    public void openCustomerCheckout(app.model.ShippingRequest customer, boolean webCheckout) {
        Intent intent = new Intent(this, webCheckout ? CommonWebCheckoutActivity.class : CommonChooseAdressActivity.class);
        intent.putExtra("from", "basket");
        startActivity(intent);
    }

    public void openGuestCheckout(String guestToken, boolean webCheckout) {
        Intent intent = new Intent(this, webCheckout ? CommonWebCheckoutActivity.class : CommonChooseAdressActivity.class);
        intent.putExtra("guestToken", guestToken);
        intent.putExtra("from", "guest");
        startActivity(intent);
    }
}
