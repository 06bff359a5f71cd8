/*
 * Sets up the review form when the screen is created. It reads the product id from the intent,
 * looks up each input, label, underline and the rating bar into public fields, and pre-fills the
 * e-mail from prefs. The send button goes to a ViewClickHandler built on this activity. Because
 * the fields are public, code holding this activity can read them.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;

/**
 * Writing a product review: name, e-mail, title, text and stars; ViewClickHandler checks and sends it.
 */
public class CommonCreateReviewListActivity extends BelritoBaseActivity {

    public String productId;
    public EditText nameInput, emailInput, titleInput, bodyInput;
    public TextView nameLabel, emailLabel, titleLabel, bodyLabel;
    public View nameUnderline, emailUnderline, titleUnderline, rootLayout;
    public RatingBar ratingBar;
    /**
     * Not assigned in this class, so it stays null unless other code sets it.
     */
    public io.swagger.client.model.CreateProductReviewRequest reviewRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_create_review);
        // This is null if the opener passed no productId extra.
        productId = getIntent().getStringExtra("productId");
        rootLayout = findViewById(R.id.rootLayout);
        nameInput = findViewById(R.id.nameEt);
        emailInput = findViewById(R.id.emailEt);
        titleInput = findViewById(R.id.titleEt);
        bodyInput = findViewById(R.id.bodyEt);
        nameLabel = findViewById(R.id.nameTv);
        emailLabel = findViewById(R.id.emailTv);
        titleLabel = findViewById(R.id.titleTv);
        bodyLabel = findViewById(R.id.bodyTv);
        nameUnderline = findViewById(R.id.nameLine);
        emailUnderline = findViewById(R.id.emailLine);
        titleUnderline = findViewById(R.id.titleLine);
        ratingBar = findViewById(R.id.ratingBar);
        // Pre-filled with the e-mail last saved under email, which the login screen also writes,
        // or empty if there is none.
        emailInput.setText(BelritoApplication.instance.prefs.getString("email", ""));
        findViewById(R.id.sendBtn).setOnClickListener(new app.ui.click.ViewClickHandler(this));
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
    }
}
