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
 * The customer\x27s chats; a long press on a chat offers to delete it.
 */
public class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    public final List<app.model.ChatItem> chats;

    /** A chat row. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public static int viewType;

        public ViewHolder(View view) {
            super(view);
        }

        public boolean onLongClick(View view) {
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
        return new ViewHolder(new BelritoTextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(chats.get(position)));
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }
}
