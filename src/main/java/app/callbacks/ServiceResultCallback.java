package app.callbacks;

import android.app.Activity;

import com.belrito.base.activity.BaseProductDetailActivity;
import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.base.fragment.CommonShippingFragment;

import app.checkout.CategoryLookupCallback;
import app.model.ShippingRequest;
import app.events.ReviewEvent;
import app.product.ServiceCompletionTask;
import app.shopify.api.LegacyResultCallback;
import app.checkout2.ShippingFetchTask;
import graphsupport.AddressInput;
import graphsupport.TextSanitizer;
import ia.v_2;
import ia.x_2;
import sd.c_2;

/**
 * Result callback shared by the product detail, review and shipping screens.
 */
public final class ServiceResultCallback implements LegacyResultCallback {

    /**
     * Chooses which screen's fields owner through extra hold: 0 product detail, 1 review fragment,
     * 2 shipping fragment.
     */
    public final int kind;
    /**
     * The five Object fields are reused across kinds, so each field's type depends on kind and on
     * the matching constructor.
     */
    public final Object owner;
    public final Object subject;
    public final Object detail;
    public final Object option;
    public final Object extra;

    public ServiceResultCallback(BaseProductDetailActivity activity, x_2 counter,
                                 v_2 handler1, v_2 handler2,
                                 CategoryLookupCallback pageCallback) {
        this.kind = 0;
        this.owner = activity;
        this.subject = counter;
        this.detail = handler1;
        this.option = handler2;
        this.extra = pageCallback;
    }

    public ServiceResultCallback(CommonReviewFragment fragment, com.shopify.buy3.b_2.j5[] reviews,
                                 AddressInput storeAddr, com.shopify.buy3.b_2.c6_2 service,
                                 String requestId) {
        this.kind = 1;
        this.owner = fragment;
        this.subject = reviews;
        this.detail = storeAddr;
        this.option = service;
        this.extra = requestId;
    }

    public ServiceResultCallback(CommonShippingFragment fragment, String serviceType,
                                 com.shopify.buy3.b_2.j5 shippingAddr, String shippingDate,
                                 ShippingRequest request) {
        this.kind = 2;
        this.owner = fragment;
        this.subject = serviceType;
        this.detail = shippingAddr;
        this.option = shippingDate;
        this.extra = request;
    }

    @Override
    public void onResult(boolean success, Object[] result) {
        switch (kind) {
            case 0:
                BaseProductDetailActivity act0 = (BaseProductDetailActivity) owner;
                x_2 counter = (x_2) subject;
                v_2 handler1 = (v_2) detail;
                v_2 handler2 = (v_2) option;
                CategoryLookupCallback pageCallback = (CategoryLookupCallback) extra;
                act0.runOnUiThread(new ServiceCompletionTask(counter, handler1, handler2, pageCallback));
                break;
            case 1:
                CommonReviewFragment frag1 = (CommonReviewFragment) owner;
                com.shopify.buy3.b_2.j5[] reviewsData = (com.shopify.buy3.b_2.j5[]) subject;
                AddressInput address = (AddressInput) detail;
                com.shopify.buy3.b_2.c6_2 type = (com.shopify.buy3.b_2.c6_2) option;
                String reqId = (String) extra;
                // A failed call or a null result leaves reviewsData untouched and posts no event.
                if (success && result != null) {
                    // Only result[0] is read; an empty array would throw here.
                    com.shopify.buy3.b_2.g5_2 rs =
                            (com.shopify.buy3.b_2.g5_2) result[0];
                    com.shopify.buy3.b_2.j5 reviewResult = new com.shopify.buy3.b_2.j5();
                    // Each field is copied only when present, so absent values keep the defaults
                    // of a new j5.
                    if (rs.n() != null) {
                        reviewResult.a = TextSanitizer.sanitize(String.valueOf(rs.n()));
                    }
                    if (rs.o() != null) {
                        reviewResult.h = TextSanitizer.sanitize(String.valueOf(rs.o()));
                    }
                    if (rs.p() != null) {
                        reviewResult.i = TextSanitizer.sanitize(String.valueOf(rs.p()));
                    }
                    if (rs.r() != null) {
                        reviewResult.k = TextSanitizer.sanitize(String.valueOf(rs.r()));
                    }
                    if (rs.w() != null) {
                        reviewResult.n = TextSanitizer.sanitize(String.valueOf(rs.w()));
                    }
                    if (rs.y() != null) {
                        reviewResult.p = TextSanitizer.sanitize(String.valueOf(rs.y()));
                    }
                    if (rs.t() != null) {
                        reviewResult.l = TextSanitizer.sanitize(String.valueOf(rs.t()));
                    }
                    if (rs.u() != null) {
                        reviewResult.m = TextSanitizer.sanitize(String.valueOf(rs.u()));
                    }
                    // Written into slot 0 of the caller's array so the caller can see the parsed
                    // value after this returns.
                    reviewsData[0] = reviewResult;
                    if (frag1.inCheckout) {
                        // Inside checkout, the shipping address is only updated once a checkout id
                        // exists; an empty id skips the update.
                        if (!frag1.checkoutId.equals("")) {
                            frag1.updateShippingAddress(address, type, reqId,
                                    reviewsData[0]);
                        }
                    } else {
                        // Outside checkout, a review event is posted in place of the address
                        // update.
                        c_2.b().f(new ReviewEvent("review"));
                    }
                }
                break;
            default:
                CommonShippingFragment frag2 = (CommonShippingFragment) owner;
                String shippingService = (String) subject;
                com.shopify.buy3.b_2.j5 shippingAddress =
                        (com.shopify.buy3.b_2.j5) detail;
                String region = (String) option;
                ShippingRequest req = (ShippingRequest) extra;
                // A result that arrives after the fragment detaches (no activity) is dropped.
                Activity activity2 = frag2.getActivity();
                if (activity2 != null) {
                    activity2.runOnUiThread(new ShippingFetchTask(
                            frag2, shippingService, success,
                            shippingAddress, region, req, result));
                }
                break;
        }
    }
}
