/*
 * Meant to be attached to an Animator as a listener; only the start and end callbacks are
 * overridden, so cancel and repeat keep the adapter's empty behavior.
 */
package app.checkout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.belrito.base.view.BelritoTextView;

/**
 * Disables the button while the animation runs and hides the loading view when it ends
 */
public class AnimationToggleListener extends AnimatorListenerAdapter {

    public final BelritoTextView button;
    public final LottieAnimationView loadingView;

    public AnimationToggleListener(BelritoTextView button, LottieAnimationView loadingView) {
        this.button = button;
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // GONE rather than INVISIBLE, so the view frees its layout space; nothing in this class
        // makes it visible again.
        loadingView.setVisibility(View.GONE);
        button.setEnabled(true);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        button.setEnabled(false);
    }
}
