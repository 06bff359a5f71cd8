package com.google.android.exoplayer2;

/** Stand-in for ExoPlayer's MediaMetadata: title and other tags of the playing item. */
public final class MediaMetadata implements f_2 {
    public CharSequence title;
}
