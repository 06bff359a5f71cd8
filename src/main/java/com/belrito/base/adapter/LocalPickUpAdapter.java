/*
 * Lists pickup locations as text rows of name, address and optional city, and marks the row whose
 * id matches the stored selection. A tap stores that location and rebinds every row so the mark
 * moves. The WebView passed in is only kept in a field here.
 */
package com.belrito.base.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.util.BelritoUtils;

import java.util.List;

/**
 * Pick-up locations of the checkout; the chosen one is kept as the selected pick-up location.
 */
public class LocalPickUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public List<app.model.PickupLocation> items;
    public final WebView webView;

    public LocalPickUpAdapter(Activity activity, List<app.model.PickupLocation> items, WebView webView) {
        this.activity = activity;
        this.items = items;
        this.webView = webView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ReviewListAdapter.textRow(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final app.model.PickupLocation location = items.get(position);
        TextView row = (TextView) holder.itemView;
        // The city is appended after a comma only when present, e.g. "Depot\n5 High St,
        // Springfield"; without a city the row ends at the address.
        row.setText(location.name + "\n" + location.address + (location.city == null ? "" : ", " + location.city));
        // A location with a null id is never shown as selected, whatever the stored id is.
        row.setSelected(location.id != null && location.id.equals(BelritoUtils.getSelectedPickupLocationId()));
        row.setOnClickListener(v -> {
            BelritoUtils.setSelectedPickupLocation(location);
            // Every row is rebound because the previously marked row is not tracked and must be
            // redrawn without its mark.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
