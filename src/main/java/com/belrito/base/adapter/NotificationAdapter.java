package com.belrito.base.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;

import java.util.UUID;

import app.model.NotificationItem;
import app.shopify.api.NotificationReadCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.NotificationEndpointsApi;

/**
 * The notifications list: title (bold while unread), text and date; a tap marks one read on the
 * backend. refreshAll redraws everything when more are loaded.
 */
public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public io.realm.x0_2<NotificationItem> notifications;
    public boolean refreshAll;

    public NotificationAdapter(Context context, io.realm.x0_2<NotificationItem> notifications, boolean refreshAll) {
        this.context = context;
        // A null list is replaced by an empty x0_2, so size and get need no null checks.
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
        NotificationItem item = notifications.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(item.getTitle() + "\n" + item.getBody() + "\n" + item.getDate());
        row.setTypeface(null, item.isRead() ? Typeface.NORMAL : Typeface.BOLD);
        // Every tap calls the backend, also for a notification that is already read.
        row.setOnClickListener(v -> markRead(item));
    }

    public void markRead(NotificationItem item) {
        NotificationEndpointsApi api = new NotificationEndpointsApi(BelritoApplication.instance.apiClient);
        try {
            // Each call carries a fresh random UUID string next to the item id.
            api.d(item.getId(), new NotificationReadCallback(null, item.getId(), UUID.randomUUID().toString()));
        } catch (ApiException e) {
            // On ApiException the item stays unread and nothing is redrawn.
            return;
        }
        // The read flag is set as soon as the call is handed off without an exception. It does not
        // wait for the callback's result.
        item.read = true;
        notifyItemChanged(notifications.indexOf(item));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }
}
