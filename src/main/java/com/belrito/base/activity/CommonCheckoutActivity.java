package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;

import com.belrito.base.R;
import com.belrito.base.view.ShopneyProgressBar;

/**
 * The checkout steps (shipping address, shipping rate, review) as pages of one screen.
 */
public class CommonCheckoutActivity extends BelritoBaseActivity {

    public boolean fromCheckout;
    public String mode = "";
    public View progressLayout, progressView;
    public ShopneyProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_checkout);
        progressLayout = findViewById(R.id.progressLayout);
        progressView = findViewById(R.id.progressView);
        progressBar = findViewById(R.id.progressBar);
        fromCheckout = getIntent().getBooleanExtra("fromCheckout", true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new com.belrito.base.fragment.CommonShippingFragment()).commit();
        }
    }
}
