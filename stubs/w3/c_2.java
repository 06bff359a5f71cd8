package w3;

/** Stand-in for one of ExoPlayer's container extractors. */
public final class c_2 implements com.google.android.exoplayer2.extractor.Extractor {
}
