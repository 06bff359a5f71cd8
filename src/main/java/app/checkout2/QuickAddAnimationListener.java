/*
 * Locks the quick-add sheet's add-to-cart button while an animation runs. The button is disabled
 * when the animation starts. When it ends, the button is enabled again, the progress view is
 * hidden and the sheet is dismissed.
 */
package app.checkout2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.belrito.base.fragment.QuickAddToCartBottomSheetFragment;

public class QuickAddAnimationListener extends AnimatorListenerAdapter {

    public final QuickAddToCartBottomSheetFragment quickAddFragment;

    public QuickAddAnimationListener(QuickAddToCartBottomSheetFragment fragment) {
        this.quickAddFragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        quickAddFragment.addToCartButton.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Any exception in these three steps is ignored, so a failure part way through leaves the
        // later steps undone.
        try {
            quickAddFragment.addToCartButton.setEnabled(true);
            quickAddFragment.progressView.setVisibility(View.GONE);
            quickAddFragment.dismiss();
        }catch (Exception e){
        }
    }
}
