package com.belrito.base.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view in the shop font with adjustable letter spacing. */
public class BelritoTextView extends AppCompatTextView {
    public BelritoTextView(Context context) {
        super(context);
    }

    public BelritoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BelritoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Uses the font file at an asset path; keeps the current font when the file is missing. */
    public void applyFont(Context context, String fontPath) {
        try {
            // Every exception is swallowed here, not only one for a missing file.
            setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
        } catch (Exception ignored) {
        }
    }

    /** Uses a font resource; 0 keeps the current font. */
    public void applyFont(Context context, int fontId) {
        if (fontId != 0) {
            // ResourcesCompat loads font resources on Android versions older than 8 too.
            setTypeface(androidx.core.content.res.ResourcesCompat.getFont(context, fontId));
        }
    }

    public void setFont(Context context, Typeface typeface) {
        // A null typeface is ignored, so the current font stays.
        if (typeface != null) {
            setTypeface(typeface);
        }
    }

    /** Letter spacing in ems. */
    public void setSpacing(float spacing) {
        // The value is a fraction of the text size: 0.1 adds a tenth of it between letters.
        setLetterSpacing(spacing);
    }
}
