/*
 * Listens to the variant screen's closing animation. At the start it disables the close button. At
 * the end it hides the overlay, re-enables the button and calls onBackPressed.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.belrito.base.activity.ChooseVariantActivity;

public class VariantAnimatorListener extends AnimatorListenerAdapter {
    public final ChooseVariantActivity activity;

    public VariantAnimatorListener(ChooseVariantActivity chooseVariantActivity) {
        this.activity = chooseVariantActivity;
    }

    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ChooseVariantActivity chooseVariantActivity = this.activity;
        chooseVariantActivity.overlayView.setVisibility(View.GONE);
        chooseVariantActivity.closeButton.setEnabled(true);
        // onBackPressed runs only at animation end, after the overlay is hidden and the close
        // button re-enabled.
        chooseVariantActivity.onBackPressed();
    }

    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        this.activity.closeButton.setEnabled(false);
    }
}
