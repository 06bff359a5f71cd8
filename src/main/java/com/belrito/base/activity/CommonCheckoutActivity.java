package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;

import com.belrito.base.R;
import com.belrito.base.view.ShopneyProgressBar;

/**
 * The checkout steps as pages of one screen: mode (the "from" extra) addressCreate/addressEdit shows the address form,
 * any other the review (shipping rate, total, completing the order); fromCheckout is false when the account opened it.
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
        // Without the extra the screen counts as opened from the checkout.
        fromCheckout = !getIntent().getBooleanExtra("fromAccount", false);
        // A null "from" becomes "", so startsWith below cannot fail. Only
        // addressCreate/addressEdit get the shipping form; anything else gets the review.
        mode = getIntent().getStringExtra("from") == null ? "" : getIntent().getStringExtra("from");
        // Only on a first start; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, mode.startsWith("address")
                    ? new com.belrito.base.fragment.CommonShippingFragment() : new com.belrito.base.fragment.CommonReviewFragment()).commit();
        }
    }

    /** "shipping": the first address saved from the account; the form closes, back to the list. */
    @org.greenrobot.eventbus.Subscribe
    public void onReviewEvent(app.events.ReviewEvent event) {
        // Other ReviewEvent messages are ignored here.
        if ("shipping".equals(event.message)) {
            onBackPressed();
        }
    }
}
