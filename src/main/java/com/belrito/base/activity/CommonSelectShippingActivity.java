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
    }
}
