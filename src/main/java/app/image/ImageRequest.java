package app.image;

import com.bumptech.glide.RequestManager;

/** Image requests of one context: {@link #load} starts a builder for a URL, resource id or file; {@link #as} for another result type. */
public class ImageRequest {
    public final RequestManager glide;

    public ImageRequest(RequestManager glide) {
        this.glide = glide;
    }

    public ImageRequestBuilder load(Object model) {
        ImageRequestBuilder builder = new ImageRequestBuilder(glide, false);
        builder.model = model;
        // isModelSet becomes true even when the model is null.
        builder.isModelSet = true;
        return builder;
    }

    /** A builder whose result is of the given class (Drawable; anything else loads a Bitmap). */
    public ImageRequestBuilder as(Class<?> resultClass) {
        // Only the exact Drawable class gives a drawable builder; subclasses and null load
        // bitmaps. No model is set.
        return new ImageRequestBuilder(glide, resultClass != android.graphics.drawable.Drawable.class);
    }
}
