/*
 * Handles the two taps on the login screen. Kind 0 opens the forgot-password screen. Any other
 * kind checks that the email and password fields are filled before starting login, and shows a
 * warning dialog when either is empty.
 */
package app.callbacks;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belrito.base.activity.CommonForgotPasswordActivity;
import com.belrito.base.activity.CommonLoginActivity;

import app.checkout.AlertDialogHelper;
import app.res.StringIds;
import com.belrito.base.util.BelritoUtils;

/**
 * Generic OnClickListener for CommonLoginActivity.
 * Kind 0 = forgot password navigation, Kind 1 = login button.
 */
public final class LoginClickListener implements View.OnClickListener {

    public final int kind;
    public final CommonLoginActivity activity;

    public LoginClickListener(CommonLoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, CommonForgotPasswordActivity.class));
                break;
            default:
                BelritoUtils.hideKeyboard(activity);
                // The button is disabled before validation so repeated taps cannot start a second
                // login; it is turned back on here only when validation fails.
                activity.loginButton.setEnabled(false);
                if (!TextUtils.isEmpty(activity.emailText.getText())
                        && !TextUtils.isEmpty(activity.passwordText.getText())) {
                    activity.login(null, null);
                } else {
                    activity.loginButton.setEnabled(true);
                    // Message choice: both fields empty gives the please-fill message, and only
                    // email empty gives the email message. Otherwise the password must be the
                    // empty one, so email filled with password blank gives the password message.
                    if (TextUtils.isEmpty(activity.emailText.getText())
                            && TextUtils.isEmpty(activity.passwordText.getText())) {
                        // The OK label is upper-cased with the default locale, since toUpperCase
                        // is called without a locale argument.
                        new AlertDialogHelper(activity).showWarningDialog(
                                activity.getString(StringIds.application_alert_message_please_fill),
                                activity.getString(StringIds.button_title_ok).toUpperCase(), null, false);
                    } else if (TextUtils.isEmpty(activity.emailText.getText())) {
                        new AlertDialogHelper(activity).showWarningDialog(
                                activity.getString(StringIds.login_alert_message_email_cannot_empty),
                                activity.getString(StringIds.button_title_ok).toUpperCase(), null, false);
                    } else {
                        new AlertDialogHelper(activity).showWarningDialog(
                                activity.getString(StringIds.login_alert_message_password_cannot_empty),
                                activity.getString(StringIds.button_title_ok).toUpperCase(), null, false);
                    }
                }
                break;
        }
    }
}
