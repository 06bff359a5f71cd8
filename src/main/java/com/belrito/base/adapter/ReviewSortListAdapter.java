package com.belrito.base.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.CallbackDispatcher;

import com.belrito.base.activity.CommonReviewListActivity;

import model.ReviewSortKey;

import java.util.List;

/**
 * The review sort options (the backend's keys, shown with spaces); a tap hands the option to the listener.
 */
public class ReviewSortListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the chosen sort option. The code's listener is CallbackDispatcher kind 11, which holds the
     * review list but has no method of this interface: the default applies the order to that list.
     */
    public interface OnSortSelectedListener {
        /**
         * An implementation that is not a CallbackDispatcher whose contextData is a
         * CommonReviewListActivity must override this, or a tap throws ClassCastException.
         */
        default void onSortSelected(ReviewSortKey option) {
            ((CommonReviewListActivity) ((CallbackDispatcher) this).contextData).applySort(option);
        }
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
        ReviewSortKey option = (ReviewSortKey) options.get(position);
        ((TextView) holder.itemView).setText(option.key.replace('_', ' '));
        // The option is captured per bind, so a reused row always reports the option it currently
        // shows.
        holder.itemView.setOnClickListener(v -> listener.onSortSelected(option));
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
