package app.image.target;

import android.graphics.drawable.Drawable;
import app.image.transition.ImageTransition;

/**
 * Receives a loaded image instead of an image view. Subclasses override onImageLoaded or
 * onImageReady (the same callback under the two names it is written with).
 */
public abstract class ImageTarget {
    /**
     * Overriding this skips onImageLoaded unless super is called, so override only one of them.
     */
    public void onImageReady(Object resource, ImageTransition transition) {
        onImageLoaded(resource, transition);
    }

    public void onImageLoaded(Object resource, ImageTransition transition) {
    }

    /**
     * By default failures are ignored.
     */
    public void onLoadFailed(Drawable errorDrawable) {
    }
}
