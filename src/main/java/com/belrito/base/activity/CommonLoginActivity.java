/*
 * Keeps the caller's context (from, action, productId, webCheckout) in public fields and pre-fills
 * the last e-mail. Forgot-password and login taps go to LoginClickListener with kinds 0 and 1.
 * login locks the form, saves the e-mail and starts the request with a LoginResultCallback, and
 * continueLogin or onLoginFailed unlock it again. Sign-up runs with request code 1, and if it
 * returns credentials they are used to sign in.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.view.BelritoButton;

/**
 * Customer sign-in with e-mail and password; afterwards the screen that asked for it continues (sourceScreen, pendingAction, productId).
 */
public class CommonLoginActivity extends BelritoBaseActivity {

    public static int x;
    public EditText emailText, passwordText;
    public BelritoButton loginButton;
    public View progressLayout;
    public String sourceScreen, loginSource, pendingAction, productId;
    public boolean webCheckout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_login);
        sourceScreen = getIntent().getStringExtra("from");
        loginSource = sourceScreen;
        pendingAction = getIntent().getStringExtra("action");
        productId = getIntent().getStringExtra("productId");
        webCheckout = getIntent().getBooleanExtra("webCheckout", false);
        emailText = findViewById(R.id.emailEt);
        passwordText = findViewById(R.id.passwordEt);
        loginButton = findViewById(R.id.loginBtn);
        progressLayout = findViewById(R.id.progressLayout);
        emailText.setText(BelritoApplication.instance.prefs.getString("email", ""));
        findViewById(R.id.forgotPasswordTv).setOnClickListener(new app.callbacks.LoginClickListener(this, 0));
        loginButton.setOnClickListener(new app.callbacks.LoginClickListener(this, 1));
        findViewById(R.id.signUpTv).setOnClickListener(v -> startActivityForResult(new Intent(this, CommonSignUpActivity.class).putExtra("from", sourceScreen), 1));
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
    }

    /** Signs in with the typed e-mail and password (or the given ones). */
    public void login(String email, String password) {
        // A null argument means the form's value is used. The e-mail is trimmed, but the password
        // is taken as typed so that spaces in it are kept.
        String mail = email != null ? email : emailText.getText().toString().trim();
        String pass = password != null ? password : passwordText.getText().toString();
        // Disabling the button stops a second tap from sending a second request while this one
        // runs; onLoginFailed enables it again.
        loginButton.setEnabled(false);
        progressLayout.setVisibility(View.VISIBLE);
        // The e-mail is saved before the answer arrives, so it is pre-filled next time even if the
        // sign-in fails.
        BelritoApplication.instance.prefs.edit().putString("email", mail).apply();
        // ShopifyRequests.createCheckout sends the customerAccessTokenCreate mutation.
        app.shopify.api.ShopifyRequests.createCheckout(mail, pass, new app.callbacks.LoginResultCallback(this, 0));
    }

    /** A new account signs in with the e-mail and password that the sign-up screen hands back. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries pass triggers a sign-in; the requestCode is not
        // checked.
        if (resultCode == RESULT_OK && data != null && data.hasExtra("pass")) {
            login(data.getStringExtra("email"), data.getStringExtra("pass"));
        }
    }

    /** After a failed sign-in (a wrong password): the form again, with the error. */
    public void continueLogin() {
        // The form is restored first, so the warning dialog appears over a usable screen.
        onLoginFailed();
        new app.checkout.AlertDialogHelper(this).showWarningDialog(getString(app.res.StringIds.login_alert_message_error),
                getString(app.res.StringIds.button_title_ok).toUpperCase(), null, false);
    }

    public void onLoginFailed() {
        loginButton.setEnabled(true);
        progressLayout.setVisibility(View.GONE);
    }
}
