/*
 * Places a platform ProgressBar centred in a frame. Because the frame is clickable, it consumes
 * taps, so touches do not reach the views beneath it while it is shown.
 */
package com.belrito.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** A centred loading spinner over the content. */
public class ShopneyProgressBar extends FrameLayout {
    public ShopneyProgressBar(Context context) {
        // This delegates to the two-argument constructor so both constructors add the spinner.
        this(context, null);
    }

    public ShopneyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setClickable(true);
    }
}
