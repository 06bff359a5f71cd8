/*
 * Completes three kinds of asynchronous service calls; each constructor fills the five generic
 * slots owner, subject, detail, option and extra. Kind 0 passes Kotlin Ref holders shared with the
 * product detail screen to ServiceCompletionTask on the UI thread, ignoring success and the
 * result. Kind 1 builds a new address object from the first result element and stores it in a
 * caller-owned one-slot array. It then either updates the checkout shipping address or posts a
 * review event. Kind 2 hands everything to ShippingFetchTask on the UI thread of the fragment's
 * activity.
 */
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
import kotlin.jvm.internal.Ref;
import org.greenrobot.eventbus.EventBus;

/**
 * Result callback shared by the product detail, review and shipping screens.
 */
public final class ServiceResultCallback implements LegacyResultCallback {

    /**
     * Only the constructors set this, fixing which types sit in the five slots below; kind 2 is
     * handled by the default branch.
     */
    public final int kind;
    /**
     * Generic slots whose meaning depends on kind; for kind 2, for example, subject holds the
     * service type string and detail holds the shipping address. onResult casts them back
     * according to kind.
     */
    public final Object owner;
    public final Object subject;
    public final Object detail;
    public final Object option;
    public final Object extra;

    public ServiceResultCallback(BaseProductDetailActivity activity, Ref.ObjectRef counter,
                                 Ref.BooleanRef firstResult, Ref.BooleanRef secondResult,
                                 CategoryLookupCallback pageCallback) {
        this.kind = 0;
        this.owner = activity;
        this.subject = counter;
        this.detail = firstResult;
        this.option = secondResult;
        this.extra = pageCallback;
    }

    public ServiceResultCallback(CommonReviewFragment fragment, com.shopify.buy3.b_2.j5[] addressHolder,
                                 AddressInput storeAddr, com.shopify.buy3.b_2.c6_2 service,
                                 String requestId) {
        this.kind = 1;
        this.owner = fragment;
        this.subject = addressHolder;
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
                BaseProductDetailActivity activity = (BaseProductDetailActivity) owner;
                Ref.ObjectRef counter = (Ref.ObjectRef) subject;
                Ref.BooleanRef firstResult = (Ref.BooleanRef) detail;
                Ref.BooleanRef secondResult = (Ref.BooleanRef) option;
                CategoryLookupCallback pageCallback = (CategoryLookupCallback) extra;
                // Runs whatever the outcome: neither success nor result reaches the task, only the
                // Ref holders. These are the same objects the caller passed in, so any change the
                // task makes through them is visible to the caller.
                activity.runOnUiThread(new ServiceCompletionTask(counter, firstResult, secondResult, pageCallback));
                break;
            case 1:
                CommonReviewFragment reviewFragment = (CommonReviewFragment) owner;
                com.shopify.buy3.b_2.j5[] addressHolder = (com.shopify.buy3.b_2.j5[]) subject;
                AddressInput address = (AddressInput) detail;
                com.shopify.buy3.b_2.c6_2 service = (com.shopify.buy3.b_2.c6_2) option;
                String requestId = (String) extra;
                // A failed call or a null result leaves addressHolder untouched and posts no event.
                if (success && result != null) {
                    // On success, result[0] must be this address type, or the cast throws.
                    com.shopify.buy3.b_2.g5_2 mailingAddress =
                            (com.shopify.buy3.b_2.g5_2) result[0];
                    // Each non-null getter value is turned into a string, passed through
                    // TextSanitizer.sanitize and copied into a field of the new object. A null
                    // value leaves that field as the constructor left it.
                    com.shopify.buy3.b_2.j5 addressInput = new com.shopify.buy3.b_2.j5();
                    if (mailingAddress.n() != null) {
                        addressInput.a = TextSanitizer.sanitize(String.valueOf(mailingAddress.n()));
                    }
                    if (mailingAddress.o() != null) {
                        addressInput.h = TextSanitizer.sanitize(String.valueOf(mailingAddress.o()));
                    }
                    if (mailingAddress.p() != null) {
                        addressInput.i = TextSanitizer.sanitize(String.valueOf(mailingAddress.p()));
                    }
                    if (mailingAddress.r() != null) {
                        addressInput.k = TextSanitizer.sanitize(String.valueOf(mailingAddress.r()));
                    }
                    if (mailingAddress.w() != null) {
                        addressInput.n = TextSanitizer.sanitize(String.valueOf(mailingAddress.w()));
                    }
                    if (mailingAddress.y() != null) {
                        addressInput.p = TextSanitizer.sanitize(String.valueOf(mailingAddress.y()));
                    }
                    if (mailingAddress.t() != null) {
                        addressInput.l = TextSanitizer.sanitize(String.valueOf(mailingAddress.t()));
                    }
                    if (mailingAddress.u() != null) {
                        addressInput.m = TextSanitizer.sanitize(String.valueOf(mailingAddress.u()));
                    }
                    // Writing into the array instead of returning lets the caller, which holds the
                    // same array, read the new address after this runs.
                    addressHolder[0] = addressInput;
                    // This branch runs on the callback's thread, not through runOnUiThread. In
                    // checkout, the address update goes out only when checkoutId is non-empty.
                    // Outside checkout, a ReviewEvent tagged review is posted to the default
                    // EventBus instead.
                    if (reviewFragment.inCheckout) {
                        if (!reviewFragment.checkoutId.equals("")) {
                            reviewFragment.updateShippingAddress(address, service, requestId,
                                    addressHolder[0]);
                        }
                    } else {
                        EventBus.getDefault().post(new ReviewEvent("review"));
                    }
                }
                break;
            default:
                CommonShippingFragment shippingFragment = (CommonShippingFragment) owner;
                String shippingService = (String) subject;
                com.shopify.buy3.b_2.j5 shippingAddress =
                        (com.shopify.buy3.b_2.j5) detail;
                String region = (String) option;
                ShippingRequest request = (ShippingRequest) extra;
                // A result that arrives after the fragment detaches (no activity) is dropped.
                Activity shippingActivity = shippingFragment.getActivity();
                if (shippingActivity != null) {
                    // The success flag and raw result go along unchanged, so ShippingFetchTask
                    // decides how a failure is handled.
                    shippingActivity.runOnUiThread(new ShippingFetchTask(
                            shippingFragment, shippingService, success,
                            shippingAddress, region, request, result));
                }
                break;
        }
    }
}
