/*
 * Shows each item as a padded text row. A MenuItem shows its title; any other object shows its
 * String.valueOf text, so a null item reads "null". Each row's click goes to a ViewClickHandler
 * built with this adapter.
 */
package com.belrito.base.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


import java.util.List;

/**
 * The rows of a menu group page (tab-bar "more" page), and the language/currency row.
 */
public class CommonGroupMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public final List items;

    public CommonGroupMenuAdapter(Activity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ReviewListAdapter.textRow(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        ((TextView) holder.itemView).setText(item instanceof app.model.MenuItem ? ((app.model.MenuItem) item).getTitle() : String.valueOf(item));
        // A new handler is made on every bind, and it receives the adapter but neither the
        // position nor the item.
        holder.itemView.setOnClickListener(new app.ui.click.ViewClickHandler(this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
