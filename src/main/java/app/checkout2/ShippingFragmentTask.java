package app.checkout2;

import com.belrito.base.fragment.CommonShippingFragment;
import app.checkout.AlertDialogHelper;

/**
 * Runs one address action on a shipping fragment with a value string; kind chooses the action.
 */
public final class ShippingFragmentTask implements Runnable {
    // Selects which action run() performs on the fragment
    public final int kind;
    public final CommonShippingFragment fragment;
    public final String value;

    public ShippingFragmentTask(CommonShippingFragment commonShippingFragment, String str, int i) {
        this.kind = i;
        this.fragment = commonShippingFragment;
        this.value = str;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CommonShippingFragment commonShippingFragment = this.fragment;
                String str = this.value;
                int i = CommonShippingFragment.DEFAULT_MODE;
                commonShippingFragment.selectAddress(str);
                return;
            case 1:
                CommonShippingFragment commonShippingFragment2 = this.fragment;
                String str2 = this.value;
                int i2 = CommonShippingFragment.DEFAULT_MODE;
                // Asks for confirmation first; on confirm a new task with kind 4 (the default
                // branch) updates the address.
                new AlertDialogHelper(commonShippingFragment2.getSafeContext()).showConfirmation(new ShippingFragmentTask(commonShippingFragment2, str2, 4), true, null);
                return;
            case 2:
                CommonShippingFragment commonShippingFragment3 = this.fragment;
                String str3 = this.value;
                int i3 = CommonShippingFragment.DEFAULT_MODE;
                // On confirm a new task with kind 3 creates the address.
                new AlertDialogHelper(commonShippingFragment3.getSafeContext()).showConfirmation(new ShippingFragmentTask(commonShippingFragment3, str3, 3), true, null);
                return;
            case 3:
                CommonShippingFragment commonShippingFragment4 = this.fragment;
                String str4 = this.value;
                int i4 = CommonShippingFragment.DEFAULT_MODE;
                commonShippingFragment4.createAddress(str4);
                return;
            // Kind 4 and any value not listed above update the address.
            default:
                CommonShippingFragment commonShippingFragment5 = this.fragment;
                String str5 = this.value;
                int i5 = CommonShippingFragment.DEFAULT_MODE;
                commonShippingFragment5.updateAddress(str5);
                return;
        }
    }
}
