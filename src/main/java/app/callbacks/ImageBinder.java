package app.callbacks;

import android.widget.ImageView;

import app.image.ImageRequest;

/**
 * Loads the drawable resource into the image view.
 */
public final class ImageBinder {
    public static void bindImage(int resourceId, ImageRequest request, ImageView imageView) {
        request.load(resourceId).into(imageView);
    }
}
