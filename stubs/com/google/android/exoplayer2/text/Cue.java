package com.google.android.exoplayer2.text;

/** Stand-in for ExoPlayer's Cue: one subtitle text. */
public final class Cue {
    public final CharSequence text;

    public Cue(CharSequence text) {
        this.text = text;
    }
}
