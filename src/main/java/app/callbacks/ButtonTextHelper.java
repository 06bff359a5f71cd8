package app.callbacks;

import android.content.res.Resources;

import com.belrito.base.view.BelritoButton;

/**
 * Helper for setting uppercase text on BelritoButton.
 */
public final class ButtonTextHelper {

    /**
     * Sets uppercase text on a BelritoButton from a string resource.
     */
    public static void setUpperCaseText(Resources resources, int StringIds, BelritoButton button) {
        // Uses the default locale for upper-casing, so results can vary with locale.
        button.setText(resources.getString(StringIds).toUpperCase());
    }
}
