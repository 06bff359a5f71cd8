/*
 * Runs one address action on a shipping fragment with the stored value, chosen by kind. Kinds 1
 * and 2 only ask for confirmation: they hand showConfirmation a new task with the same value and
 * kind 4 (update) or kind 3 (create). Kind 0 selects the address, and any kind outside 0 to 3
 * updates it.
 */
package app.checkout2;

import com.belrito.base.fragment.CommonShippingFragment;
import app.checkout.AlertDialogHelper;

public final class ShippingFragmentTask implements Runnable {
    // Selects which action run() performs on the fragment
    public final int kind;
    public final CommonShippingFragment fragment;
    public final String value;

    public ShippingFragmentTask(CommonShippingFragment fragment, String value, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                fragment.selectAddress(value);
                return;
            case 1:
                new AlertDialogHelper(fragment.getSafeContext()).showConfirmation(new ShippingFragmentTask(fragment, value, 4), true, null);
                return;
            case 2:
                new AlertDialogHelper(fragment.getSafeContext()).showConfirmation(new ShippingFragmentTask(fragment, value, 3), true, null);
                return;
            case 3:
                fragment.createAddress(value);
                return;
            default:
                fragment.updateAddress(value);
                return;
        }
    }
}
