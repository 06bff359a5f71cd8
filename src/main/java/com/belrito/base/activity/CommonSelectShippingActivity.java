/*
 * Shows the checkout's shipping rates and keeps the tapped one in selectedShippingRate. onCreate
 * loads the cart and checkout, then showRates builds one TextView row for each rate; a tap
 * replaces the selection and redraws the whole list.
 */
package com.belrito.base.activity;

import android.os.Bundle;

import com.belrito.base.R;

/**
 * The shipping rate choice of the checkout; the chosen rate is returned as the result.
 */
public class CommonSelectShippingActivity extends BelritoBaseActivity {

    public com.shopify.buy3.b_2.c9_2 selectedShippingRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_select_shipping);
        findViewById(R.id.continueBtn).setOnClickListener(new app.ui.click.ViewClickHandler(this));
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
        // The rows are built through runOnUiThread because they touch views. A failed load passes
        // an empty list, which leaves no rows.
        app.shopify.api.ShopifyRequests.loadCartAndCheckout(this, (success, args) -> runOnUiThread(() -> showRates(success ? (java.util.List) args[0] : new java.util.ArrayList())));
    }

    /** One row a rate (title, price); a tap chooses it, the first is chosen at first. */
    public void showRates(java.util.List rates) {
        android.widget.LinearLayout list = findViewById(R.id.shippingRatesLy);
        // Each tap calls showRates again, so the old rows are cleared first; otherwise every
        // redraw would append a second copy.
        list.removeAllViews();
        for (Object item : rates) {
            com.shopify.buy3.b_2.c9_2 rate = (com.shopify.buy3.b_2.c9_2) item;
            // A rate is set here only while nothing is chosen, so the first rate is the default
            // and a redraw keeps the tapped one.
            if (selectedShippingRate == null) selectedShippingRate = rate;
            android.widget.TextView row = new android.widget.TextView(this);
            int pad = com.belrito.base.util.BelritoUtils.dpToPx(this, 16);
            row.setPadding(pad, pad, pad, pad);
            row.setText(rate.p() + "  " + com.belrito.base.util.BelritoUtils.formatPrice(com.belrito.base.util.BelritoUtils.parseAmount(rate.o().n()), rate.o().o().toString()));
            row.setBackgroundColor(rate.n().equals(selectedShippingRate.n()) ? 0xFFEFEFEF : 0);
            row.setOnClickListener(v -> {
                selectedShippingRate = rate;
                showRates(rates);
            });
            list.addView(row);
        }
    }
}
