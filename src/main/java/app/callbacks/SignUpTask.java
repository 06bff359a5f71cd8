/*
 * Runs sign-up work for the sign-up screen. Kind 0 starts signUp, and any other kind re-enables
 * the sign-up button and hides the progress bar so the user can try again.
 */
package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonSignUpActivity;

/**
 * Runnable for signup-related async operations.
 */
public final class SignUpTask implements Runnable {

    public final int kind;
    public final CommonSignUpActivity activity;

    public SignUpTask(CommonSignUpActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                activity.signUp();
                break;
            default:
                activity.signUpButton.setEnabled(true);
                activity.progressBar.setVisibility(View.GONE);
                break;
        }
    }
}
