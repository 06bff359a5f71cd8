package com.google.android.exoplayer2.extractor.ts;

/** Stand-in for one of ExoPlayer's elementary stream extractors. */
public final class c_2 implements com.google.android.exoplayer2.extractor.Extractor {
}
