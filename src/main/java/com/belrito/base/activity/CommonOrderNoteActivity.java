package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.belrito.base.R;

/**
 * The order note the buyer adds to the checkout.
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
        loadingView = progressLayout;
        noteInput.setText(getIntent().getStringExtra("note"));
        findViewById(R.id.backBtn).setOnClickListener(new app.ui.click.ViewClickHandler(this));
    }
}
