/*
 * Applies a font mode through the fragment's context, then a letter spacing, to a BelritoTextView.
 */
package app.checkout2;

import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.base.view.BelritoTextView;

public final class TextViewStyler {
    public static void styleText(CommonShippingFragment fragment, BelritoTextView view, int mode, float letterSpacing) {
        view.applyFont(fragment.getFragmentContext(), mode);
        view.setSpacing(letterSpacing);
    }
}
