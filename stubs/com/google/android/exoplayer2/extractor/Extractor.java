package com.google.android.exoplayer2.extractor;

/** Stand-in for ExoPlayer's Extractor: reads one container format (no media is read here). */
public interface Extractor {
}
