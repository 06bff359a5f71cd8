package y0;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the view-animation library's YoYo under the field names the app uses (a the
 * listeners, c the duration); playOn runs the real AndroidViewAnimations YoYo. The app's listeners
 * (app.ads.AdLoader.AdLoadListener) hear onAdLoaded at the start and onAdFailedToLoad at the end.
 */
public final class YoYo {
    public static AnimationComposer with(Techniques technique) {
        return new AnimationComposer(technique);
    }

    /** One animation being set up. */
    public static final class AnimationComposer {
        public final List<app.ads.AdLoader.AdLoadListener> a = new ArrayList<>();
        public final Techniques b;
        public long c = 1000L;

        AnimationComposer(Techniques technique) {
            this.b = technique;
        }

        public com.daimajia.androidanimations.library.YoYo.YoYoString playOn(View view) {
            com.daimajia.androidanimations.library.YoYo.AnimationComposer composer =
                    com.daimajia.androidanimations.library.YoYo.with(b).duration(c);
            for (app.ads.AdLoader.AdLoadListener listener : a) {
                composer.withListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        listener.onAdLoaded(null);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        listener.onAdFailedToLoad(null);
                    }
                });
            }
            return composer.playOn(view);
        }
    }
}
