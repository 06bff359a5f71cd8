package app.image.transition;

import com.bumptech.glide.request.animation.GlideAnimation;

/** The animation Glide delivered with a loaded image (may be null). */
public class ImageTransition {
    public final GlideAnimation glideAnimation;

    /**
     * Stored without a null check; readers must handle null.
     */
    public ImageTransition(GlideAnimation glideAnimation) {
        this.glideAnimation = glideAnimation;
    }
}
