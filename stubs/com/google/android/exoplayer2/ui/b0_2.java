package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/** Stand-in for ExoPlayer's TrackSelectionView: keeps the last clicked view. */
public class b0_2 extends LinearLayout {
    public View lastClicked;

    public b0_2(Context context) {
        super(context);
    }

    /** Handles a click on a track row. */
    public static void a(b0_2 trackSelectionView, View view) {
        trackSelectionView.lastClicked = view;
    }
}
