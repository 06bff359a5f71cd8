/*
 * Button whose typeface can be set from a Typeface, a font resource id or an asset path; each
 * setter keeps the current font when its input can't be used.
 */
package com.belrito.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A button in the shop font. */
public class BelritoButton extends AppCompatButton {
    public BelritoButton(Context context) {
        super(context);
    }

    public BelritoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelritoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFont(Context context, Typeface typeface) {
        // A null typeface is ignored, so the current font stays.
        if (typeface != null) {
            setTypeface(typeface);
        }
    }

    /** Uses a font resource; 0 keeps the current font. */
    public void applyFont(Context context, int fontId) {
        if (fontId != 0) {
            setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, fontId));
        }
    }

    public void applyFont(Context context, String fontPath) {
        // createFromAsset throws when the path can't be loaded; catching it keeps the current font
        // instead of crashing.
        try {
            setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
        } catch (Exception ignored) {
        }
    }

    /** Letter spacing in ems. */
    public void setSpacing(float spacing) {
        setLetterSpacing(spacing);
    }
}
