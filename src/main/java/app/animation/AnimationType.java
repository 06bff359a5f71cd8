package app.animation;

import com.daimajia.androidanimations.library.Techniques;

/** The view animations the screens play, each one of the animation library's techniques. */
public enum AnimationType {
    FadeIn(Techniques.FadeIn),
    SlideInUp(Techniques.SlideInUp),
    SlideOutDown(Techniques.SlideOutDown);

    /**
     * Handed to YoYo.with when a composer plays.
     */
    public final Techniques technique;

    AnimationType(Techniques technique) {
        this.technique = technique;
    }
}
