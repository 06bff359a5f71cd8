package imageoptions;

/** Image options the screens apply: STANDARD fits the image inside its view (logos), DEFAULT leaves it as loaded. */
public final class ImageOptions {
    /**
     * STANDARD and DEFAULT differ only in fitCenter.
     */
    public static final ImageOptions STANDARD = new ImageOptions(true);
    public static final ImageOptions DEFAULT = new ImageOptions(false);

    public final boolean fitCenter;

    private ImageOptions(boolean fitCenter) {
        this.fitCenter = fitCenter;
    }
}
