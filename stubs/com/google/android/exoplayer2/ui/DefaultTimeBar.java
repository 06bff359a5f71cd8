package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for ExoPlayer's DefaultTimeBar: keeps whether the scrubber is shown, draws nothing. */
public class DefaultTimeBar extends View {
    public static int V = 0;
    public boolean scrubberShown = true;

    public DefaultTimeBar(Context context) {
        super(context);
    }

    public DefaultTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides the scrubber (animated or not). */
    public void g(boolean animate) {
        scrubberShown = false;
    }
}
