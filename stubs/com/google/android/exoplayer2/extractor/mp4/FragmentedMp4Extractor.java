/*
 * Only keeps flags, unlike ExoPlayer's.
 */
package com.google.android.exoplayer2.extractor.mp4;

/** Stand-in for ExoPlayer's FragmentedMp4Extractor. */
public final class FragmentedMp4Extractor implements com.google.android.exoplayer2.extractor.Extractor {
    public final int flags;

    public FragmentedMp4Extractor(int flags) {
        this.flags = flags;
    }
}
