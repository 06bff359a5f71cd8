package app.callbacks;

import android.content.res.Resources;

import com.belrito.base.view.BelritoTextView;

/**
 * Sets the string resource upper-cased using the default locale.
 */
public final class UpperCaseTextBinder { public static void setUpperText(final Resources resources, final int n, final BelritoTextView belritoTextView) { belritoTextView.setText(resources.getString(n).toUpperCase()); } }
