/*
 * Only keeps its arguments, unlike ExoPlayer's.
 */
package com.google.android.exoplayer2.extractor.ts;

/** Stand-in for ExoPlayer's TsExtractor. */
public final class TsExtractor implements com.google.android.exoplayer2.extractor.Extractor {
    public final int mode;
    public final int flags;
    public final int bufferSize;

    public TsExtractor(int mode, int flags, int bufferSize) {
        this.mode = mode;
        this.flags = flags;
        this.bufferSize = bufferSize;
    }
}
