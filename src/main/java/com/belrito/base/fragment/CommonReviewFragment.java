package com.belrito.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoButton;

/**
 * The review step of the checkout: the shipping rate (titleText, a tap chooses another in CommonSelectShippingActivity)
 * and its price (totalText), the order note (noteText opens CommonOrderNoteActivity with the checkout's note), then
 * completing the order (ReviewClickListener 0), whose payment is the web checkout.
 */
public class CommonReviewFragment extends BaseFragment {

    /** The chosen shipping rate; shop is the cart's checkout (its currency is the fallback). */
    public com.shopify.buy3.b_2.c9_2 checkout;
    public com.shopify.buy3.b_2.x0_2 shop;
    public String checkoutId = "", paymentData = "";
    public boolean inCheckout, usesPaymentData;
    public double totalPrice;
    public TextView titleText, totalText, noteText;
    public View progressLayout;
    public BelritoButton completeButton, submitButton;

    /** Answer of completing the order. */
    public static class ReviewSubmitCallback {
        public final CommonReviewFragment fragment;

        public ReviewSubmitCallback(CommonReviewFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_review, container, false);
        titleText = view.findViewById(R.id.titleTv);
        totalText = view.findViewById(R.id.totalTv);
        noteText = view.findViewById(R.id.noteTv);
        progressLayout = view.findViewById(R.id.progressLayout);
        completeButton = view.findViewById(R.id.completeBtn);
        // submitButton is the same button as completeButton.
        submitButton = completeButton;
        shop = BelritoApplication.instance.checkout;
        // This is true only if the application held a checkout when the view was created.
        inCheckout = shop != null;
        completeButton.setOnClickListener(new app.checkout2.ReviewClickListener(this, 0));
        titleText.setOnClickListener(new app.checkout2.ReviewClickListener(this, 1));
        // The note is read from BelritoApplication.instance.checkout at tap time, not from shop.
        noteText.setOnClickListener(v -> startActivity(new Intent(getSafeContext(), com.belrito.base.activity.CommonOrderNoteActivity.class)
                .putExtra("note", BelritoApplication.instance.checkout.t()).putExtra("transation", "slide_in_top")));
        // The progress stays visible until something hides it. resetState and
        // updateShippingAddress both do.
        progressLayout.setVisibility(View.VISIBLE);
        app.shopify.api.ShopifyRequests.loadCartAndCheckout(getSafeContext(), new app.checkout2.ReviewResultCallback(this, 1));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the two paired. ReviewEvent is
        // delivered only while the page is started, and EventBus rejects registering the same
        // subscriber twice.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** The rate chosen in CommonSelectShippingActivity is applied to the checkout (ReviewUpdateRunnable 0). */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The bundle extra and its key are both spelled "shipppingRate", with three p's. The
        // sender must use the same spelling.
        if (resultCode == 500 && data != null && data.getBundleExtra("shipppingRate").getSerializable("shipppingRate") != null) {
            checkout = (com.shopify.buy3.b_2.c9_2) data.getBundleExtra("shipppingRate").getSerializable("shipppingRate");
            // totalPrice is set before the update runs, so a later applyCurrency shows the new
            // rate's price.
            totalPrice = BelritoUtils.parseAmount(checkout.o().n());
            new app.checkout2.ReviewUpdateRunnable(this, checkout.o().o().toString(), 0).run();
        }
    }

    /** "review" (the order is to be completed without payment data): the payment is made in the web checkout. */
    @org.greenrobot.eventbus.Subscribe
    public void onReviewEvent(app.events.ReviewEvent event) {
        if ("review".equals(event.message)) {
            // The order goes on with the checkout's id, an empty requestId and no info or shipping
            // line.
            updateShippingAddress(shop.getId(), null, "", null);
        }
    }

    /** Clears the page's state after an order is completed or abandoned. */
    public static void resetState(CommonReviewFragment fragment) {
        fragment.checkoutId = "";
        fragment.paymentData = "";
        fragment.usesPaymentData = false;
        fragment.progressLayout.setVisibility(View.GONE);
    }

    /** Shows the total in a currency. */
    public void applyCurrency(String currency) {
        // This shows the last totalPrice set, which is 0 until a rate is chosen.
        totalText.setText(BelritoUtils.formatPrice(totalPrice, currency));
    }

    /** Completes the checkout with its shipping address and line. */
    public void completeCheckout(graphsupport.AddressInput checkoutId, Object checkoutInfo, String requestId, Object shippingLine) {
        // The progress shown here is hidden again by updateShippingAddress as soon as the web
        // checkout is started.
        progressLayout.setVisibility(View.VISIBLE);
        updateShippingAddress(checkoutId, checkoutInfo, requestId, shippingLine);
    }

    /** Sends the checkout's shipping address (and line) to the storefront; the order page follows on success. */
    public void updateShippingAddress(graphsupport.AddressInput checkoutId, Object checkoutInfo, String requestId, Object shippingLine) {
        // A null checkoutId is stored as "", anything else as its String.valueOf.
        this.checkoutId = checkoutId == null ? "" : String.valueOf(checkoutId);
        // reviewMode is set before the web checkout starts.
        BelritoApplication.instance.reviewMode = Boolean.TRUE;
        Intent intent = new Intent(getSafeContext(), com.belrito.base.activity.CommonWebCheckoutActivity.class);
        startActivity(intent);
        // Progress is hidden and the button re-enabled right after startActivity, not when the
        // order finishes.
        progressLayout.setVisibility(View.GONE);
        completeButton.setEnabled(true);
    }
}
