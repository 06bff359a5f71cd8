package j7;

/** Stand-in for the barcode scanner's SourceData: the camera frame (image, format, rotation). */
public final class FrameData {
    public final Image image;
    public final int format;
    public final int rotation;

    public FrameData(Image image, int format, int rotation) {
        this.image = image;
        this.format = format;
        this.rotation = rotation;
    }

    /** Raw frame bytes and size. */
    public static final class Image {
        public final Object data;
        private final int width;
        private final int height;

        public Image(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
