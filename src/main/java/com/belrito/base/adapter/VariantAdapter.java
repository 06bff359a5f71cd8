/*
 * Lists variants as text rows and keeps the chosen one in selectedVariant, which is shown selected
 * and bold. A tap stores the variant, tells onChoose, then rebinds every row so the earlier choice
 * loses its bold. A null list becomes an empty one.
 */
package com.belrito.base.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.List;

/**
 * The variants of a product to choose from; selectedVariant is the chosen one.
 */
public class VariantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public final List<app.model.Variant> variants;
    /**
     * Compared by identity, so a different Variant object with equal fields is not shown as
     * selected.
     */
    public app.model.Variant selectedVariant;
    /** Told of each choice (the chooser's add button, the quick-add sheet's page state). */
    public java.util.function.Consumer<app.model.Variant> onChoose = variant -> { };

    public VariantAdapter(Activity activity, List<app.model.Variant> variants) {
        this.activity = activity;
        this.variants = variants == null ? new ArrayList<>() : variants;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ReviewListAdapter.textRow(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final app.model.Variant variant = variants.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(variant.title);
        row.setSelected(variant == selectedVariant);
        row.setTypeface(null, variant == selectedVariant ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        row.setOnClickListener(v -> {
            selectedVariant = variant;
            // The default consumer does nothing, so a tap works even when no one has set onChoose.
            onChoose.accept(variant);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return variants.size();
    }
}
