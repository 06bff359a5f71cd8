package app.animation;

import android.animation.Animator;
import android.view.View;
import app.ads.AdLoader;
import com.daimajia.androidanimations.library.YoYo;
import java.util.ArrayList;
import java.util.List;

/**
 * Plays a view animation through the animation library: {@code animate(type)} (or {@code with})
 * gives a composer whose duration and listeners are set before {@link Composer#playOn}. Listeners
 * hear onAdLoaded at the start, onAdFailedToLoad at the end and onAdClicked on a cancel.
 */
public final class ViewAnimator {
    private ViewAnimator() {
    }

    public static Composer animate(AnimationType type) {
        return new Composer(type);
    }

    /**
     * Same as animate; each call returns a new composer.
     */
    public static Composer with(AnimationType type) {
        return new Composer(type);
    }

    /** One animation being set up. */
    public static final class Composer {
        public final AnimationType type;
        /**
         * In milliseconds; 1000 plays the animation over one second unless changed before playOn.
         */
        public long duration = 1000L;
        /**
         * The list is read at each callback and not copied, so listeners added after playOn still
         * hear later callbacks.
         */
        public final List<AdLoader.AdLoadListener> listeners = new ArrayList<>();

        public Composer(AnimationType type) {
            this.type = type;
        }

        public void playOn(View view) {
            YoYo.with(type.technique).duration(duration).withListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    for (AdLoader.AdLoadListener l : listeners) {
                        l.onAdLoaded(null);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    for (AdLoader.AdLoadListener l : listeners) {
                        l.onAdFailedToLoad(null);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // On cancel the platform also calls onAnimationEnd afterwards, so listeners
                    // hear onAdClicked and then onAdFailedToLoad.
                    for (AdLoader.AdLoadListener l : listeners) {
                        l.onAdClicked(null);
                    }
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).playOn(view);
        }
    }
}
