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
                CommonSignUpActivity act0 = activity;
                act0.signUpButton.setEnabled(true);
                act0.progressBar.setVisibility(View.GONE);
                break;
            default:
                CommonSignUpActivity act1 = activity;
                act1.progressBar.setVisibility(View.GONE);
                Intent intent = new Intent();
                // The "from" extra is only added when set, so the caller sees it missing rather
                // than null.
                if (act1.from != null) {
                    intent.putExtra("from", act1.from);
                }
                // Coming from the service manager, signup opens the start page and forwards the
                // product and category ids from the launching intent, and this activity is not
                // finished.
                if ("serviceManager".equals(act1.from)) {
                    Class<?> cls = BelritoUtils.getActivityClass(
                            BelritoUtils.getStartPageKey(), true);
                    Intent navIntent = new Intent(act1, cls);
                    navIntent.putExtra("productId",
                            act1.getIntent().getStringExtra("productId"));
                    navIntent.putExtra("categoryId",
                            act1.getIntent().getStringExtra("categoryId"));
                    navIntent.putExtra("shopifyProductId",
                            act1.getIntent().getStringExtra("shopifyProductId"));
                    navIntent.putExtra("shopifyVariantId",
                            act1.getIntent().getStringExtra("shopifyVariantId"));
                    act1.startActivity(navIntent);
                } else {
                    // Otherwise the email and password are handed back to the caller as the
                    // result, presumably so it can log in with them, and this screen closes.
                    intent.putExtra("email", String.valueOf(act1.emailText.getText()));
                    intent.putExtra("pass", String.valueOf(act1.passwordText.getText()));
                    act1.setResult(Activity.RESULT_OK, intent);
                    act1.finish();
                }
                break;
        }
    }
}
