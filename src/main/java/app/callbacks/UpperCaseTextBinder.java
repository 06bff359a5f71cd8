/*
 * Sets the text view to a string resource converted with toUpperCase, which uses the default
 * locale.
 */
package app.callbacks;

import android.content.res.Resources;

import com.belrito.base.view.BelritoTextView;

public final class UpperCaseTextBinder {
    public static void setUpperText(Resources resources, int stringId, BelritoTextView textView) {
        textView.setText(resources.getString(stringId).toUpperCase());
    }
}
