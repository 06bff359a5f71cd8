package app.checkout2;

import android.view.View;
import app.checkout.AlertDialogHelper;
import com.belrito.base.fragment.CommonReviewFragment;
import resources.StringIds;

/**
 * Ends a review-step request on the UI thread: progress hidden and the complete button enabled
 * again; mode 0 (success) then resets the review state, modes 1 and 2 (failures) show the first
 * error, or the generic one.
 */
public final class ReviewResultRunnable implements Runnable {
    public final CommonReviewFragment fragment;
    public final Object[] args;
    public final int mode;

    public ReviewResultRunnable(CommonReviewFragment fragment, Object[] args, int mode) {
        this.fragment = fragment;
        this.args = args;
        this.mode = mode;
    }

    @Override
    public void run() {
        // Restored first in every mode, so the user can try again after a failure.
        fragment.progressLayout.setVisibility(View.GONE);
        fragment.completeButton.setEnabled(true);
        if (mode == 0) {
            // On success there is nothing to show; only the review state is reset.
            CommonReviewFragment.resetState(fragment);
            return;
        }
        // Only the first argument is shown. A missing or null one falls back to the generic error
        // string.
        String message = args != null && args.length > 0 && args[0] != null ? args[0].toString() : fragment.getString(StringIds.ann_error_has_occured);
        new AlertDialogHelper(fragment.getActivity()).showWarningDialog(message, fragment.getString(StringIds.button_title_ok), null, false);
    }
}
