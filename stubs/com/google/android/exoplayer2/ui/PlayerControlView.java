package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for ExoPlayer's PlayerControlView: keeps its shown state, draws nothing. */
public class PlayerControlView extends FrameLayout {
    public static int l0 = 0;
    public boolean shown;

    public PlayerControlView(Context context) {
        super(context);
    }

    public PlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides the controls. */
    public void c() {
        // No visibility listener is told here, unlike ExoPlayer, whose hide() notifies them.
        shown = false;
        setVisibility(GONE);
    }

    /** Refreshes the progress display. */
    public void m() {
    }
}
