package app.image.transition;

import com.bumptech.glide.request.transition.Transition;

/** The transition Glide delivered with a loaded image (may be null). */
public class ImageTransition {
    public final Transition glideTransition;

    public ImageTransition(Transition glideTransition) {
        this.glideTransition = glideTransition;
    }
}
