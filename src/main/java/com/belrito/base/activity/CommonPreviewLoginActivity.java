package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.checkout.AlertDialogHelper;
import app.checkout.MobileLoginListener;
import app.res.StringIds;
import app.shopify.api.LoginApiCallback;
import app.support.DispatchRunnable;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;

import io.swagger.client.ApiException;
import io.swagger.client.api.AuthenticationEndpointsApi;
import io.swagger.client.model.ShopneyMobileLoginDto;
import io.swagger.client.model.ShopneyMobileLoginSuccessDto;

/**
 * Sign-in to preview a store (the preview build's launcher opens it): the owner's e-mail and password
 * go to the backend's mobile login; its token is kept as previewAccessToken and the app starts again on it.
 */
public class CommonPreviewLoginActivity extends BelritoBaseActivity implements MobileLoginListener {

    public static int q;
    public EditText emailText, passwordText;
    public View progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_preview_login);
        emailText = findViewById(R.id.emailEt);
        passwordText = findViewById(R.id.passwordEt);
        progressLayout = findViewById(R.id.progressLayout);
        findViewById(R.id.loginBtn).setOnClickListener(v -> login());
    }

    public void login() {
        progressLayout.setVisibility(View.VISIBLE);
        // The e-mail is trimmed, but the password is sent exactly as typed.
        String username = emailText.getText().toString().trim();
        ShopneyMobileLoginDto dto = new ShopneyMobileLoginDto();
        dto.setEmail(username);
        dto.setPassword(passwordText.getText().toString());
        try {
            // LoginApiCallback delivers the answer to execute, off the UI thread.
            new AuthenticationEndpointsApi(BelritoApplication.instance.apiClient).a(dto, new LoginApiCallback(dto, username, this));
        } catch (ApiException e) {
            // A call that cannot be made takes the same path as a failed answer. execute posts its
            // UI work, so calling it from the main thread works too.
            execute(null, e);
        }
    }

    /** The mobile login's answer (on okhttp's thread): the token starts the preview, an error shows the login error. */
    @Override
    public void execute(ShopneyMobileLoginSuccessDto response, ApiException error) {
        if (response != null) {
            // commit writes synchronously, so the token is stored before the next step is posted.
            BelritoApplication.instance.prefs.edit().putString("previewAccessToken", response.getAccessToken()).commit();
            // The next step is taken on the UI thread.
            runOnUiThread(new DispatchRunnable(this));
        } else {
            runOnUiThread(() -> {
                // The progress view is hidden, so the form can be tried again.
                progressLayout.setVisibility(View.GONE);
                new AlertDialogHelper(this).showWarningDialog(getString(StringIds.login_alert_message_error),
                        getString(StringIds.button_title_ok).toUpperCase(), null, false);
            });
        }
    }

    /** Goes on to the store's start once the preview is signed in. */
    public void continuePreviewLogin() {
        // The app restarts, and with it the store preview under the stored token.
        BelritoUtils.restartApp(this);
    }
}
