package app.image;

import android.content.Context;
import com.bumptech.glide.Glide;

/** Entry point of image loading: {@code with(context)} gives a request bound to that context, loaded through Glide. */
public final class ImageRequestManager {
    private ImageRequestManager() {
    }

    public static ImageRequest with(Context context) {
        // Each call makes a new request; Glide ties it to the context's lifecycle.
        return new ImageRequest(Glide.with(context));
    }
}
