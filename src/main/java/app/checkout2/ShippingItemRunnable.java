/*
 * Carries one shipping rate item so that selecting it can be retried. Kind 0 shows a no-internet
 * dialog whose action is a copy of this runnable with kind 1 and the same fragment and item. Kind
 * 1, or any other value, passes the item to selectShippingRate. A retry from the dialog therefore
 * selects the same rate again rather than a fresh one.
 */
package app.checkout2;

import com.belrito.base.fragment.CommonShippingFragment;

import app.checkout.AlertDialogHelper;

public final class ShippingItemRunnable implements Runnable {
    public final int kind;
    public final CommonShippingFragment fragment;
    public final com.shopify.buy3.b_2.c9_2 item;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CommonShippingFragment shippingFragment = this.fragment;
                com.shopify.buy3.b_2.c9_2 item = this.item;
                int requestCode = CommonShippingFragment.REQUEST_CODE;
                new AlertDialogHelper(shippingFragment.getFragmentContext())
                        .showNoInternetDialog(new ShippingItemRunnable(shippingFragment, item, 1), true, null);
                break;
            }
            default: {
                CommonShippingFragment shippingFragment = this.fragment;
                com.shopify.buy3.b_2.c9_2 item = this.item;
                int requestCode = CommonShippingFragment.REQUEST_CODE;
                shippingFragment.selectShippingRate(item);
                break;
            }
        }
    }

    public ShippingItemRunnable(CommonShippingFragment fragment, com.shopify.buy3.b_2.c9_2 item, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.item = item;
    }
}
