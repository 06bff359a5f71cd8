/*
 * Runs the address-choosing screen's setup by action code: 0 enters the busy state, 1 builds the
 * screen, and any other code finishes the activity. Building inflates the layout and binds the
 * views into the activity's fields. It then picks the shipping or billing title and tab, adapts to
 * the "from" intent extra, styles fonts and buttons, wires click listeners, may reorder the tab
 * bar and starts loadAddresses. On a plain checkout with local pickup enabled in shipping mode, it
 * also loads the checkout page in a WebView and requests delivery options. It then shows either
 * the shipping address list or the pickup list.
 */
package app.callbacks;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.checkout.CacheHelper;
import app.model.ShippingRequest;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.shopify.api.ShopifyRequests;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.adapter.LocalPickUpAdapter;
import com.belrito.base.model.FontStyle;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoButton;
import com.belrito.base.view.BelritoTextView;
import com.belrito.base.view.ShopneyProgressBar;

import java.util.HashMap;

public final class AddressSetupTask implements Runnable {
    /**
     * 0 = busy state, 1 = build the screen, anything else = finish().
     */
    public final int action;
    public final CommonChooseAdressActivity activity;

    public AddressSetupTask(CommonChooseAdressActivity commonChooseAdressActivity, int action) {
        this.action = action;
        this.activity = commonChooseAdressActivity;
    }

    public final void run() {
        CommonChooseAdressActivity commonChooseAdressActivity = this.activity;
        switch (action) {
            case 0:
                // Busy state: next is disabled and the progress bar shown. AddressResultTask
                // undoes both when an address load ends, whether it succeeds or fails.
                commonChooseAdressActivity.nextButton.setEnabled(false);
                commonChooseAdressActivity.progressBar.setVisibility(View.VISIBLE);
                return;
            case 1:
                // setContentView must run before every findViewById below. Otherwise the lookups
                // return null, and the first field used afterwards throws NullPointerException.
                commonChooseAdressActivity.setContentView(LayoutIds.activity_choose_address);
                commonChooseAdressActivity.initLayout();
                commonChooseAdressActivity.pickupAndShippingSectionRootLy = (LinearLayout) commonChooseAdressActivity.findViewById(ViewIds.pickupAndShippingSectionRootLy);
                commonChooseAdressActivity.pickUpListRootLy = (LinearLayout) commonChooseAdressActivity.findViewById(ViewIds.pickUpListRootLy);
                commonChooseAdressActivity.sectionShippingLy = (LinearLayout) commonChooseAdressActivity.findViewById(ViewIds.sectionShippingLy);
                commonChooseAdressActivity.sectionPickUpLy = (LinearLayout) commonChooseAdressActivity.findViewById(ViewIds.sectionPickUpLy);
                commonChooseAdressActivity.pickUpListRv = (RecyclerView) commonChooseAdressActivity.findViewById(ViewIds.pickUpListRv);
                commonChooseAdressActivity.sectionShippingIv = (ImageView) commonChooseAdressActivity.findViewById(ViewIds.sectionShippingIv);
                commonChooseAdressActivity.sectionPickupIv = (ImageView) commonChooseAdressActivity.findViewById(ViewIds.sectionPickupIv);
                commonChooseAdressActivity.sectionShippingTv = (BelritoTextView) commonChooseAdressActivity.findViewById(ViewIds.sectionShippingTv);
                commonChooseAdressActivity.sectionPickupTv = (BelritoTextView) commonChooseAdressActivity.findViewById(ViewIds.sectionPickupTv);
                // Both section labels get the medium font as soon as they are bound.
                commonChooseAdressActivity.sectionShippingTv.applyFont(commonChooseAdressActivity, BelritoUtils.getFontId(commonChooseAdressActivity, FontStyle.MEDIUM.toString()));
                commonChooseAdressActivity.sectionPickupTv.applyFont(commonChooseAdressActivity, BelritoUtils.getFontId(commonChooseAdressActivity, FontStyle.MEDIUM.toString()));
                commonChooseAdressActivity.addressRecycler = (RecyclerView) commonChooseAdressActivity.findViewById(ViewIds.address_recycler);
                commonChooseAdressActivity.addNewLayout = (LinearLayout) commonChooseAdressActivity.findViewById(ViewIds.add_new);
                commonChooseAdressActivity.backIv = (ImageView) commonChooseAdressActivity.findViewById(ViewIds.backIv);
                commonChooseAdressActivity.nextButton = (BelritoButton) commonChooseAdressActivity.findViewById(ViewIds.nextBtn);
                commonChooseAdressActivity.addAddressTv = (BelritoTextView) commonChooseAdressActivity.findViewById(ViewIds.add_address_tv);
                commonChooseAdressActivity.titleTv = (BelritoTextView) commonChooseAdressActivity.findViewById(ViewIds.titleTv);
                commonChooseAdressActivity.scrollView = (NestedScrollView) commonChooseAdressActivity.findViewById(ViewIds.scrollView);
                commonChooseAdressActivity.progressBar = (ShopneyProgressBar) commonChooseAdressActivity.findViewById(ViewIds.progressBar);
                commonChooseAdressActivity.tabBar = (LinearLayout) commonChooseAdressActivity.findViewById(ViewIds.tab_bar);
                commonChooseAdressActivity.shippingTv = (BelritoTextView) commonChooseAdressActivity.findViewById(ViewIds.shippingTv);
                commonChooseAdressActivity.paymentTv = (BelritoTextView) commonChooseAdressActivity.findViewById(ViewIds.paymentTv);
                commonChooseAdressActivity.reviewTv = (BelritoTextView) commonChooseAdressActivity.findViewById(ViewIds.reviewTv);
                // paymentLayout is kept in a field because the tab bar reordering further down
                // removes and re-adds it. shippingLayout and reviewLayout stay local.
                RelativeLayout shippingLayout = (RelativeLayout) commonChooseAdressActivity.findViewById(ViewIds.shipping_layout);
                commonChooseAdressActivity.paymentLayout = (RelativeLayout) commonChooseAdressActivity.findViewById(ViewIds.payment_layout);
                RelativeLayout reviewLayout = (RelativeLayout) commonChooseAdressActivity.findViewById(ViewIds.review_layout);
                commonChooseAdressActivity.shippingLogo = (ImageView) commonChooseAdressActivity.findViewById(ViewIds.shipping_logo);
                ImageView addNewIcon = (ImageView) commonChooseAdressActivity.findViewById(ViewIds.add_new_iv);
                // Shipping mode sets the shipping title as it is; billing mode upper-cases the
                // billing title.
                if (commonChooseAdressActivity.isShipping()) {
                    commonChooseAdressActivity.titleTv.setText(commonChooseAdressActivity.getString(StringIds.checkout_header_title_address_shipping_info));
                } else {
                    commonChooseAdressActivity.titleTv.setText(commonChooseAdressActivity.getString(StringIds.checkout_header_title_address_billing_info).toUpperCase());
                }
                // Without extras, the from field is not assigned here, and the whole extras block
                // is skipped.
                Bundle extras = commonChooseAdressActivity.getIntent().getExtras();
                if (extras != null) {
                    String string = extras.getString("from");
                    commonChooseAdressActivity.from = string;
                    // Entry from "review" or "MY_ACCOUNT" hides the next button and the tab bar
                    // and clears the scroll view's margins. The cast needs the scroll view's
                    // layout params to be LinearLayout.LayoutParams, otherwise ClassCastException.
                    if (string != null && (string.equals("review") || commonChooseAdressActivity.from.equals("MY_ACCOUNT"))) {
                        commonChooseAdressActivity.nextButton.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) commonChooseAdressActivity.scrollView.getLayoutParams();
                        layoutParams.setMargins(0, 0, 0, 0);
                        commonChooseAdressActivity.scrollView.setLayoutParams(layoutParams);
                        // This back listener (0) is replaced below by listener 1, so the one
                        // set here never stays.
                        commonChooseAdressActivity.backIv.setOnClickListener(new BackClickListener(commonChooseAdressActivity, 0));
                        commonChooseAdressActivity.tabBar.setVisibility(View.GONE);
                        if (commonChooseAdressActivity.from.equals("MY_ACCOUNT")) {
                            commonChooseAdressActivity.titleTv.setText(commonChooseAdressActivity.getString(StringIds.my_profile_action_button_title_address_book));
                        }
                    }
                    // Calling equals on the constant keeps this check safe when from is null.
                    if ("MY_ACCOUNT".equals(commonChooseAdressActivity.from)) {
                        AnalyticsManager.getInstance().logScreenView("address_list", null);
                    }
                }
                commonChooseAdressActivity.addressRecycler.setNestedScrollingEnabled(false);
                // Fonts are resolved by style name through BelritoUtils. The title gets the medium
                // font with 0.125 spacing; the add-address label and next button get the light
                // font with 0.075 spacing.
                int lightFont = BelritoUtils.getFontId(commonChooseAdressActivity, FontStyle.LIGHT.toString());
                int mediumFont = BelritoUtils.getFontId(commonChooseAdressActivity, FontStyle.MEDIUM.toString());
                commonChooseAdressActivity.titleTv.applyFont(commonChooseAdressActivity, mediumFont);
                commonChooseAdressActivity.titleTv.setSpacing(0.125f);
                commonChooseAdressActivity.addAddressTv.applyFont(commonChooseAdressActivity, lightFont);
                commonChooseAdressActivity.addAddressTv.setSpacing(0.075f);
                commonChooseAdressActivity.nextButton.applyFont(commonChooseAdressActivity, lightFont);
                commonChooseAdressActivity.nextButton.setSpacing(0.075f);
                // The next button's text colour and style come from BelritoUtils. Its background
                // is then overwritten with the theme colour a few steps further down.
                commonChooseAdressActivity.nextButton.setTextColor(BelritoUtils.getButtonTextColor());
                BelritoUtils.styleButton(commonChooseAdressActivity.nextButton, BelritoUtils.getButtonColor());
                // Each shared listener class takes a code that picks its behaviour. Here add-new
                // uses AddressModeClickListener 0, next uses ChooseAddressClickListener 0 and back
                // uses BackClickListener 1.
                commonChooseAdressActivity.addNewLayout.setOnClickListener(new AddressModeClickListener(commonChooseAdressActivity, 0));
                commonChooseAdressActivity.nextButton.setOnClickListener(new ChooseAddressClickListener(commonChooseAdressActivity, 0));
                commonChooseAdressActivity.backIv.setOnClickListener(new BackClickListener(commonChooseAdressActivity, 1));
                // The add-new row starts GONE. AddressResultTask's success branch fades it in, and
                // AddressRefreshListener sets it VISIBLE.
                commonChooseAdressActivity.addNewLayout.setVisibility(View.GONE);
                // All three tab labels get the medium font with 0.075 spacing. The title gets the
                // same medium font and 0.125 spacing it already received above, so its look does
                // not change.
                int tabFont = BelritoUtils.getFontId(commonChooseAdressActivity, FontStyle.MEDIUM.toString());
                commonChooseAdressActivity.shippingTv.applyFont(commonChooseAdressActivity, tabFont);
                commonChooseAdressActivity.shippingTv.setSpacing(0.075f);
                commonChooseAdressActivity.paymentTv.applyFont(commonChooseAdressActivity, tabFont);
                commonChooseAdressActivity.paymentTv.setSpacing(0.075f);
                commonChooseAdressActivity.reviewTv.applyFont(commonChooseAdressActivity, tabFont);
                commonChooseAdressActivity.reviewTv.setSpacing(0.075f);
                commonChooseAdressActivity.titleTv.applyFont(commonChooseAdressActivity, tabFont);
                commonChooseAdressActivity.titleTv.setSpacing(0.125f);
                // The first tab is drawn in the theme colour: its logo is tinted with PorterDuff
                // SRC_ATOP and its label coloured.
                int themeColor = BelritoUtils.getThemeColor();
                commonChooseAdressActivity.nextButton.setBackgroundColor(themeColor);
                // In billing mode, the first tab's icon becomes the billing drawable and its label
                // the upper-cased billing title. The theme tint below then applies to the new
                // icon.
                if (!commonChooseAdressActivity.isShipping()) {
                    commonChooseAdressActivity.shippingLogo.setImageDrawable(commonChooseAdressActivity.getResources().getDrawable(DrawableIds.checkout_billing, commonChooseAdressActivity.getTheme()));
                    commonChooseAdressActivity.shippingTv.setText(commonChooseAdressActivity.getString(StringIds.checkout_title_billing).toUpperCase());
                }
                commonChooseAdressActivity.shippingLogo.setColorFilter(themeColor, PorterDuff.Mode.SRC_ATOP);
                commonChooseAdressActivity.shippingTv.setTextColor(themeColor);
                // Unless app settings put payment first, paymentLayout is removed and re-added at
                // index getChildCount() taken after the removal, which is the end. Example: with
                // three tabs the count drops to 2, and adding at index 2 makes payment the last
                // tab.
                if (!CacheHelper.getAppSettings(io.realm.n0_2.b0()).isPaymentTabFirst()) {
                    commonChooseAdressActivity.tabBar.removeView(commonChooseAdressActivity.paymentLayout);
                    LinearLayout linearLayout = commonChooseAdressActivity.tabBar;
                    linearLayout.addView(commonChooseAdressActivity.paymentLayout, linearLayout.getChildCount());
                }
                // loadAddresses starts only after every view field is bound and every listener
                // set. AddressResultTask, which reports address loads, writes to nextButton,
                // progressBar, addressRecycler and addNewLayout.
                commonChooseAdressActivity.loadAddresses();
                String from = commonChooseAdressActivity.from;
                // The pickup/shipping switch appears only when from is null or is neither
                // MY_ACCOUNT nor review. Local pickup must also be enabled in app settings and the
                // screen must be in shipping mode. In every other case the section root is hidden.
                if (from == null || (!from.equals("MY_ACCOUNT") && !commonChooseAdressActivity.from.equals("review"))) {
                    if (CacheHelper.getAppSettings(io.realm.n0_2.b0()).isLocalPickupEnabled() && commonChooseAdressActivity.isShipping()) {
                        // The WebView is built in code and not added to the layout in this method.
                        // JavaScript and DOM storage are on, and CheckoutWebViewClient reacts to
                        // its page loads.
                        commonChooseAdressActivity.checkoutWebView = new WebView(commonChooseAdressActivity);
                        commonChooseAdressActivity.checkoutWebView.getSettings().setJavaScriptEnabled(true);
                        commonChooseAdressActivity.checkoutWebView.getSettings().setDomStorageEnabled(true);
                        String webUrl = BelritoApplication.instance.checkout.getWebUrl();
                        // The step is appended with "&", so the application's checkout URL must
                        // already carry a query string.
                        String url = webUrl + "&step=contact_information";
                        commonChooseAdressActivity.checkoutWebView.setWebViewClient(new CheckoutWebViewClient(commonChooseAdressActivity));
                        ShippingRequest customer = CacheHelper.getCustomer(io.realm.n0_2.b0());
                        // With no stored customer or an empty access token, cookies are cleared
                        // and the URL loads without extra headers. Otherwise the token goes in the
                        // X-Shopify-Customer-Access-Token request header.
                        if (customer == null || TextUtils.isEmpty(customer.getAccessToken())) {
                            BelritoUtils.clearCookies(commonChooseAdressActivity);
                            commonChooseAdressActivity.checkoutWebView.loadUrl(url);
                        } else {
                            String accessToken = customer.getAccessToken();
                            HashMap headers = new HashMap();
                            headers.put("X-Shopify-Customer-Access-Token", accessToken);
                            commonChooseAdressActivity.checkoutWebView.loadUrl(url, headers);
                        }
                        commonChooseAdressActivity.pickupAndShippingSectionRootLy.setVisibility(View.VISIBLE);
                        // The pickup list starts hidden. Its adapter gets a null list and the
                        // checkout WebView. Delivery options are requested with a
                        // MainThreadCallback bound to this activity.
                        commonChooseAdressActivity.pickUpListRv.setVisibility(View.GONE);
                        commonChooseAdressActivity.pickUpListRv.setLayoutManager(new LinearLayoutManager(commonChooseAdressActivity));
                        commonChooseAdressActivity.pickUpListRv.setAdapter(new LocalPickUpAdapter(commonChooseAdressActivity, null, commonChooseAdressActivity.checkoutWebView));
                        ShopifyRequests.loadDeliveryOptions(commonChooseAdressActivity, new MainThreadCallback(commonChooseAdressActivity));
                        // selectedDeliveryOption 0 shows the shipping address scroll view and
                        // marks shipping selected. Any other value shows the pickup list root and
                        // marks pickup selected.
                        if (BelritoApplication.instance.selectedDeliveryOption == 0) {
                            commonChooseAdressActivity.scrollView.setVisibility(View.VISIBLE);
                            commonChooseAdressActivity.pickUpListRootLy.setVisibility(View.GONE);
                            commonChooseAdressActivity.setSectionSelected(commonChooseAdressActivity.sectionShippingIv, commonChooseAdressActivity.sectionShippingTv);
                            commonChooseAdressActivity.setSectionUnselected(commonChooseAdressActivity.sectionPickupIv, commonChooseAdressActivity.sectionPickupTv);
                        } else {
                            commonChooseAdressActivity.scrollView.setVisibility(View.GONE);
                            commonChooseAdressActivity.pickUpListRootLy.setVisibility(View.VISIBLE);
                            commonChooseAdressActivity.setSectionSelected(commonChooseAdressActivity.sectionPickupIv, commonChooseAdressActivity.sectionPickupTv);
                            commonChooseAdressActivity.setSectionUnselected(commonChooseAdressActivity.sectionShippingIv, commonChooseAdressActivity.sectionShippingTv);
                        }
                        // The two section headers use code 1 of the same listener classes wired
                        // above with code 0.
                        commonChooseAdressActivity.sectionShippingLy.setOnClickListener(new AddressModeClickListener(commonChooseAdressActivity, 1));
                        commonChooseAdressActivity.sectionPickUpLy.setOnClickListener(new ChooseAddressClickListener(commonChooseAdressActivity, 1));
                    } else {
                        commonChooseAdressActivity.pickupAndShippingSectionRootLy.setVisibility(View.GONE);
                    }
                } else {
                    commonChooseAdressActivity.pickupAndShippingSectionRootLy.setVisibility(View.GONE);
                }
                return;
            default:
                // Every code other than 0 and 1 closes the activity.
                commonChooseAdressActivity.finish();
                return;
        }
    }
}
