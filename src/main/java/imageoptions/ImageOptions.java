package imageoptions;

import com.bumptech.glide.request.RequestOptions;

/** Glide request options the screens apply: STANDARD fits the image inside its view (logos), DEFAULT leaves it as loaded. */
public final class ImageOptions {
    public static final RequestOptions STANDARD = new RequestOptions().fitCenter();
    public static final RequestOptions DEFAULT = new RequestOptions();

    private ImageOptions() {
    }
}
