package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.google.android.exoplayer2.Player;

/** Stand-in for ExoPlayer's StyledPlayerControlView: U the player, q0 the settings labels, s0 the settings popup. */
public class StyledPlayerControlView extends FrameLayout {
    public Player U;
    public final c_2 q0 = new c_2();
    public final PopupWindow s0;

    public StyledPlayerControlView(Context context) {
        super(context);
        s0 = new PopupWindow(context);
    }

    public StyledPlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        s0 = new PopupWindow(context);
    }

    /** Handles a click on the settings button: nothing is drawn here. */
    public static void a(StyledPlayerControlView controlView, View view) {
    }

    /** The settings adapter: b the subtitle of each row (0 speed, 1 audio track). */
    public static final class c_2 {
        public final String[] b = new String[2];
    }

    /** The audio track selection adapter of a control view. */
    public final class b_2 {
        public final StyledPlayerControlView this$0$ = StyledPlayerControlView.this;
    }
}
