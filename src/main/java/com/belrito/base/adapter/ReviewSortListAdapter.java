package com.belrito.base.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


import java.util.List;

/**
 * The review sort options; the chosen one goes to the listener.
 */
public class ReviewSortListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Receives the chosen sort option. */
    public interface OnSortSelectedListener {
    }

    public final List options;
    public final OnSortSelectedListener listener;

    public ReviewSortListAdapter(List options, OnSortSelectedListener listener) {
        this.options = options;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ReviewListAdapter.textRow(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(options.get(position)));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
