/*
 * Collects a first name, last name, e-mail and password and wires the sign-up button to
 * ViewClickHandler. signUp turns the fields into a customer input and sends it as a mutation
 * through the application's graph client. It shows the progress bar and reports the outcome to a
 * CallbackDispatcher for this screen: success with no data, or failure with one message.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoButton;
import com.belrito.base.view.ShopneyProgressBar;

/**
 * Customer sign-up with name, e-mail and password.
 */
public class CommonSignUpActivity extends BelritoBaseActivity {

    public static int screenId;
    public EditText firstNameText, lastNameText, emailText, passwordText;
    public BelritoButton signUpButton;
    public View progressLayout;
    public ShopneyProgressBar progressBar;
    public String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_sign_up);
        from = getIntent().getStringExtra("from");
        firstNameText = findViewById(R.id.firstNameEt);
        lastNameText = findViewById(R.id.lastNameEt);
        emailText = findViewById(R.id.emailEt);
        passwordText = findViewById(R.id.passwordEt);
        signUpButton = findViewById(R.id.signUpBtn);
        progressLayout = findViewById(R.id.progressLayout);
        progressBar = findViewById(R.id.progressBar);
        signUpButton.setOnClickListener(new app.ui.click.ViewClickHandler(this));
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
    }

    /**
     * Sends the customerCreate mutation; the answer goes to CallbackDispatcher kind 13 (success:
     * sign-in follows, failure: the first error message is shown).
     */
    public void signUp() {
        progressBar.setVisibility(View.VISIBLE);
        // The e-mail is trimmed, but the password is passed as typed, so leading or trailing
        // spaces stay part of it.
        com.shopify.buy3.b_2.i3_2 input = new com.shopify.buy3.b_2.i3_2(emailText.getText().toString().trim(), passwordText.getText().toString());
        // Both names are trimmed and wrapped by TextSanitizer.optional before they are set on the
        // input.
        input.i = graphsupport.TextSanitizer.optional(firstNameText.getText().toString().trim());
        input.j = graphsupport.TextSanitizer.optional(lastNameText.getText().toString().trim());
        com.shopify.buy3.b_2.f6_2 mutation = com.shopify.buy3.b_2.a(BelritoUtils.getDirectives(), new app.callback.CallbackDispatcher(input));
        // Kept in a final local so the anonymous callback below can use it.
        final app.dispatch.CallbackDispatcher answer = new app.dispatch.CallbackDispatcher(this);
        ((graphimpl.MutationCallImpl) BelritoApplication.instance.getGraphClient().mutate(mutation)).enqueue(new kotlin.jvm.functions.Function1<Object, kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke(Object result) {
                // Only a QuerySuccess carries a response. Any other result leaves it null, and the
                // error branch then reads that result as a QueryFailure.
                app.util.date.QueryResponse response = result instanceof app.util.date.QueryResult.QuerySuccess ? ((app.util.date.QueryResult.QuerySuccess) result).response : null;
                // User errors are read only from a response without request errors; otherwise the
                // list stays null.
                java.util.List<com.shopify.buy3.b_2.t3_2> userErrors = response != null && !response.hasErrors ? ((com.shopify.buy3.b_2.e6_2) response.data).A().n() : null;
                // Sign-up counts as done only when that list exists and is empty. For example, a
                // response with one user error goes to the failure branch, with that error's n()
                // as the message.
                if (userErrors != null && userErrors.isEmpty()) {
                    answer.onResult(true, null);
                } else {
                    // a customer error (e.g. the e-mail is taken) before a request error
                    String message = userErrors != null ? userErrors.get(0).n() : response != null
                            ? ((graphql.ResponseError) response.errors.get(0)).message
                            : ((app.util.date.QueryResult.QueryFailure) result).error.getMessage();
                    // The message is passed as the single element of the result array.
                    answer.onResult(false, new Object[]{message});
                }
                // Function1 must return a value, so Unit.INSTANCE ends the callback.
                return kotlin.Unit.INSTANCE;
            }
        });
    }
}
