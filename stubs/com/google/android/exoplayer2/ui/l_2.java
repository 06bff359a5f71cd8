package com.google.android.exoplayer2.ui;

/** Stand-in for the ExoPlayer UI string ids the app reads (the texts live in the app's resources). */
public final class l_2 {
    public static final int exo_track_selection_auto = com.belrito.R.string.exo_track_selection_auto;
}
