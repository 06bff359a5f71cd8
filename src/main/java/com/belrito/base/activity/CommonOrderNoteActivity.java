package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;

/**
 * The order note the buyer adds to the checkout (opened from the review with the checkout's note); Save sends it.
 */
public class CommonOrderNoteActivity extends BelritoBaseActivity {

    public EditText noteInput;
    public View progressLayout, loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_order_note);
        noteInput = findViewById(R.id.noteEt);
        progressLayout = findViewById(R.id.progressLayout);
        // loadingView and progressLayout are the same view.
        loadingView = progressLayout;
        // A missing "note" extra shows an empty field.
        noteInput.setText(getIntent().getStringExtra("note"));
        // Back goes through ViewClickHandler here, not onBackPressed.
        findViewById(R.id.backBtn).setOnClickListener(new app.ui.click.ViewClickHandler(this));
        findViewById(R.id.saveBtn).setOnClickListener(v -> saveNote());
    }

    /**
     * Sends the note as the checkout's (checkoutAttributesUpdateV2); the answer (ShopifyResponseHandler 0) goes to
     * CallbackDispatcher 10, which closes the screen or shows the error.
     */
    public void saveNote() {
        // The loading view shows from here. CallbackDispatcher 10 then either closes the screen or
        // shows the error.
        loadingView.setVisibility(View.VISIBLE);
        com.shopify.buy3.b_2.y0_2 input = new com.shopify.buy3.b_2.y0_2();
        input.a = graphsupport.TextSanitizer.optional(noteInput.getText().toString());
        com.shopify.buy3.b_2.f6_2 mutation = com.shopify.buy3.b_2.a(BelritoUtils.getDirectives(), new app.callback.CallbackDispatcher(input));
        ((graphimpl.MutationCallImpl) BelritoApplication.instance.getGraphClient().mutate(mutation)).enqueue(
                new app.shopify.api.ShopifyResponseHandler(mutation, new app.dispatch.CallbackDispatcher(this), 0));
    }
}
