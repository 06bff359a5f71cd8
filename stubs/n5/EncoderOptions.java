package n5;

/** Stand-in for the Firebase JSON data encoder: holds its settings. */
public final class EncoderOptions implements l5.EncoderFactory {
    public final EncoderSettings settings;

    public EncoderOptions(EncoderSettings settings) {
        this.settings = settings;
    }
}
