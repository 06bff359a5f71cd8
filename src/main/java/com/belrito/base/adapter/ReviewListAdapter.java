package com.belrito.base.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;

/**
 * The reviews of a product; processedReviewIds holds the reviews voted on in this session.
 */
public class ReviewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final java.util.HashSet<Object> processedReviewIds = new java.util.HashSet<>();
    public final Context context;
    public final ArrayList reviews;

    public ReviewListAdapter(Context context, ArrayList reviews) {
        this.context = context;
        this.reviews = reviews;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return textRow(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(reviews.get(position)));
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    /** A padded text row, the row of the package's plain list adapters. */
    static RecyclerView.ViewHolder textRow(ViewGroup parent) {
        BelritoTextView row = new BelritoTextView(parent.getContext());
        int pad = BelritoUtils.dpToPx(parent.getContext(), 12);
        row.setPadding(pad, pad, pad, pad);
        return new RecyclerView.ViewHolder(row) {
        };
    }
}
