/*
 * Shows an e-mail field and a progress layout, both kept in public fields. Clicks on the send
 * button go to a ViewClickHandler built on this activity, and nothing in this class sends a
 * request itself.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.belrito.base.R;

/**
 * Password reset mail for an e-mail address.
 */
public class CommonForgotPasswordActivity extends BelritoBaseActivity {

    public EditText emailInput;
    public View progressLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_forgot_password);
        emailInput = findViewById(R.id.emailEt);
        progressLayout = findViewById(R.id.progressLayout);
        findViewById(R.id.sendBtn).setOnClickListener(new app.ui.click.ViewClickHandler(this));
    }
}
