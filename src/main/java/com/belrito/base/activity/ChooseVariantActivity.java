/*
 * Lets the user pick a variant and a quantity of one cached product and add it to the basket.
 * onCreate looks the product up by its productId extra, binds the views, fills a horizontal list
 * with the product's variants and hands each tap to a listener from app.callbacks. Each listener
 * gets this screen, and most also get a mode number. The add button's alpha carries the state of
 * the choice.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belrito.base.R;
import com.belrito.base.view.BelritoTextView;

/**
 * Variant and quantity choice for a product of a list, then add to basket.
 */
public class ChooseVariantActivity extends BelritoBaseActivity {

    /**
     * Null when the cache holds no product for productId; the variant list and the alpha set-up
     * are then skipped.
     */
    public app.model.ListItem product;
    public String productId;
    public BelritoTextView quantityText;
    public TextView addToCartButton;
    public LottieAnimationView cartAnimationView;
    public View closeButton, overlayView;
    public ViewGroup variantLayout;
    public RecyclerView variantRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_variant);
        productId = getIntent().getStringExtra("productId");
        product = app.checkout.CacheHelper.findProduct(io.realm.Realm.getDefaultInstance(), productId);
        quantityText = findViewById(R.id.quantityTv);
        addToCartButton = findViewById(R.id.addToCartTv);
        cartAnimationView = findViewById(R.id.addToCartAnimation);
        closeButton = findViewById(R.id.closeBtn);
        overlayView = findViewById(R.id.overlayView);
        variantLayout = findViewById(R.id.variantLayout);
        variantRecyclerView = findViewById(R.id.variantRv);
        // Variants scroll sideways in a single row.
        variantRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        if (product != null) {
            com.belrito.base.adapter.VariantAdapter variants = new com.belrito.base.adapter.VariantAdapter(this, product.getVariants());
            // The add button's alpha is its state (VariantClickListener 0): 0.99 until one of several variants is chosen, 0.98 for a sold-out choice.
            variants.onChoose = variant -> addToCartButton.setAlpha(variant.availableForSale ? 1f : 0.98f);
            variantRecyclerView.setAdapter(variants);
            // A single variant needs no choice, so the button starts fully opaque. For example,
            // three variants start at 0.99 and one variant starts at 1.
            addToCartButton.setAlpha(product.getVariants().size() > 1 ? 0.99f : 1f);
        }
        // The quantity always starts at one, whatever the product.
        quantityText.setText("1");
        findViewById(R.id.plusBtn).setOnClickListener(new app.ui.click.ViewClickHandler(this));
        // One listener class serves two buttons by mode: 1 here for minus, 0 below for add to
        // cart.
        findViewById(R.id.minusBtn).setOnClickListener(new app.callbacks.VariantClickListener(this, 1));
        addToCartButton.setOnClickListener(new app.callbacks.VariantClickListener(this, 0));
        // VariantBackClickListener is split the same way: mode 0 for the close button and mode 1
        // for the basket button.
        closeButton.setOnClickListener(new app.callbacks.VariantBackClickListener(this, 0));
        findViewById(R.id.basketBtn).setOnClickListener(new app.callbacks.VariantBackClickListener(this, 1));
        // A tap over the list slides the chooser away; the screen closes when the slide ends (VariantAnimatorListener).
        View panel = findViewById(R.id.chooserPanel);
        // The panel's height is read at tap time, after layout, so the panel moves down by exactly
        // its own height.
        overlayView.setOnClickListener(v -> panel.animate().translationY(panel.getHeight()).setListener(new app.callbacks.VariantAnimatorListener(this)));
        // Taps on the product photo get their own listener.
        findViewById(R.id.photoIv).setOnClickListener(new app.callbacks.VariantPhotoClickListener(this));
    }
}
