/*
 * Lists chats as one padded text row each. A row shows the sender name and text of the chat's last
 * message above the chat's update date, or only the date when the chat has no messages. Tapping a
 * row starts ChatScreen with the chat's id as the "chatId" extra.
 */
package com.belrito.base.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.view.BelritoTextView;

import java.util.List;

/**
 * The customer's chats: the last message and the time of each; a tap opens the chat.
 */
public class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    /**
     * Held as given, not copied, so changes to the caller's list show only once the adapter is
     * notified.
     */
    public final List<app.model.ChatItem> chats;

    /** A chat row. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static int viewType;

        public ViewHolder(View view) {
            super(view);
        }

        public boolean onLongClick(View view) {
            // Flips the activated state on each long press; returning true reports the long click
            // as consumed.
            view.setActivated(!view.isActivated());
            return true;
        }
    }

    public ChatListAdapter(Activity activity, List<app.model.ChatItem> chats) {
        this.activity = activity;
        this.chats = chats;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BelritoTextView row = new BelritoTextView(parent.getContext());
        int pad = com.belrito.base.util.BelritoUtils.dpToPx(parent.getContext(), 12);
        row.setPadding(pad, pad, pad, pad);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        app.model.ChatItem chat = chats.get(position);
        // An empty message list gives null here, and the row then shows only updateDate; with
        // messages [a, b] the row shows b.
        app.model.MessageItem last = chat.messages.isEmpty() ? null : chat.messages.get(chat.messages.size() - 1);
        ((TextView) holder.itemView).setText(last == null ? chat.updateDate : last.senderName + ": " + last.text + "\n" + chat.updateDate);
        holder.itemView.setOnClickListener(v -> activity.startActivity(
                new android.content.Intent(activity, com.belrito.base.activity.chat.ChatScreen.class).putExtra("chatId", chat.id)));
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }
}
