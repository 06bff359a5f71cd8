package com.google.android.exoplayer2.extractor.mp3;

/** Stand-in for ExoPlayer's Mp3Extractor. */
public final class Mp3Extractor implements com.google.android.exoplayer2.extractor.Extractor {
    /** The ID3 frames the extractor needs (COMM and MLLT). */
    public static final id3.TagDecoder.FramePredicate u = (majorVersion, id0, id1, id2, id3) ->
            (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2))
                    || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2));
}
