package com.belrito.base.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


/**
 * The notifications list; refreshAll redraws everything when more are loaded.
 */
public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public io.realm.x0_2<app.model.NotificationItem> notifications;
    public boolean refreshAll;

    public NotificationAdapter(Context context, io.realm.x0_2<app.model.NotificationItem> notifications, boolean refreshAll) {
        this.context = context;
        this.notifications = notifications == null ? new io.realm.x0_2<>() : notifications;
        this.refreshAll = refreshAll;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ReviewListAdapter.textRow(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(notifications.get(position)));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }
}
