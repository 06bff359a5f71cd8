/*
 * Shows products as cards 120 dp wide, with a square image above the title. The product list is
 * copied at construction, so later changes to the caller's list do not reach the adapter. Tapping
 * a card shows a loading dialog and asks AppConfigLoader for the product by its id. The lookup
 * result, the card's holder and the dialog are then handed to a new ActionTask.
 */
package com.belrito.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal row of products (recommended or recently viewed); a tap looks the product up and opens it (ActionTask 8).
 */
public class RecommendedProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList<app.model.Product> products;
    public boolean hasUncachedProducts;

    /** A product card. */
    public class RecommendedProductHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that holds only the holder reach the adapter that created it.
         */
        public final RecommendedProductsAdapter outer = RecommendedProductsAdapter.this;

        public RecommendedProductHolder(View view) {
            super(view);
        }
    }

    public RecommendedProductsAdapter(Context context, List<? extends app.model.Product> products) {
        this.context = context;
        this.products = new ArrayList<>(products);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout card = new LinearLayout(parent.getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        // One converted size serves as the square image's side and as the title's width, so image
        // and title line up on every card.
        int size = BelritoUtils.dpToPx(parent.getContext(), 120);
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(image, new LinearLayout.LayoutParams(size, size));
        card.addView(new BelritoTextView(parent.getContext()), new LinearLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecommendedProductHolder(card);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final app.model.Product product = products.get(position);
        LinearLayout card = (LinearLayout) holder.itemView;
        // No image request is made when the URL is null or empty.
        if (!TextUtils.isEmpty(product.imageUrl)) {
            app.image.ImageRequestManager.with(context).load(product.imageUrl).into((ImageView) card.getChildAt(0));
        }
        ((TextView) card.getChildAt(1)).setText(product.title);
        card.setOnClickListener(v -> {
            // The context must be an Activity, since it is cast both for the dialog and for the
            // lookup callback.
            android.app.AlertDialog dialog = BelritoUtils.createLoadingDialog((android.app.Activity) context);
            dialog.show();
            // The dialog is not dismissed here; it goes to ActionTask together with the holder and
            // the lookup result.
            app.shopify.api.AppConfigLoader.loadProduct(new graphsupport.AddressInput(product.getId()), new app.callbacks.ProductLookupCallback(
                    (android.app.Activity) context, success -> new app.callbacks.ActionTask((RecommendedProductHolder) holder, dialog, success)));
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }
}
