/*
 * Ends the sign-up screen on its UI thread. Kind 0 re-enables the button and hides the progress
 * bar. Any other kind hides the progress bar and then either opens the start page for a
 * serviceManager origin, or returns the entered credentials to the caller and finishes.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CommonSignUpActivity;
import com.belrito.base.util.BelritoUtils;

/**
 * Runnable completing signup flow (navigate to next screen).
 */
public final class SignUpFinishTask implements Runnable {

    public final int kind;
    public final CommonSignUpActivity activity;

    public SignUpFinishTask(CommonSignUpActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                activity.signUpButton.setEnabled(true);
                activity.progressBar.setVisibility(View.GONE);
                break;
            default:
                activity.progressBar.setVisibility(View.GONE);
                Intent intent = new Intent();
                // from is copied only when it is set, so otherwise the result intent leaves it
                // out.
                if (activity.from != null) {
                    intent.putExtra("from", activity.from);
                }
                // The target class comes from the start page key, and the four product extras are
                // copied from the incoming intent; a missing extra is copied as null.
                if ("serviceManager".equals(activity.from)) {
                    Class<?> cls = BelritoUtils.getActivityClass(
                            BelritoUtils.getStartPageKey(), true);
                    Intent navIntent = new Intent(activity, cls);
                    navIntent.putExtra("productId",
                            activity.getIntent().getStringExtra("productId"));
                    navIntent.putExtra("categoryId",
                            activity.getIntent().getStringExtra("categoryId"));
                    navIntent.putExtra("shopifyProductId",
                            activity.getIntent().getStringExtra("shopifyProductId"));
                    navIntent.putExtra("shopifyVariantId",
                            activity.getIntent().getStringExtra("shopifyVariantId"));
                    activity.startActivity(navIntent);
                } else {
                    // The caller receives email and pass through onActivityResult with RESULT_OK;
                    // only this branch finishes the activity.
                    intent.putExtra("email", String.valueOf(activity.emailText.getText()));
                    intent.putExtra("pass", String.valueOf(activity.passwordText.getText()));
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                break;
        }
    }
}
