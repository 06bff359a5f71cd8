package j8;

import android.animation.Animator;
import android.animation.AnimatorSet;

/** Stand-in for the old animation library's AnimatorSet. */
public final class c_2 {
    public final AnimatorSet set = new AnimatorSet();

    /** Plays the animators together. */
    public void j(Animator... animators) {
        set.playTogether(animators);
    }
}
