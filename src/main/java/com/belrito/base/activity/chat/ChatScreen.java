/*
 * Shows one chat. The chat comes from the application's chat map under chatId, or is built from
 * the listed conversations and cached there. The adapter is given the chat's own message list, not
 * a copy. sendMessage builds a customer text message and hands it to a TaskRunnable with a
 * ChatSendCallback on the UI thread.
 */
package com.belrito.base.activity.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoTextView;

import java.util.List;

/**
 * One chat with the store: its messages (the chat kept in BelritoApplication.getChats() under chatId,
 * first filled from the listed chat of that id) and the message input.
 */
public class ChatScreen extends com.belrito.base.activity.BelritoBaseActivity {

    public static int screenId;
    public String chatId;
    public t7.Chat chat;
    public MessageAdapter messageAdapter;
    public EditText messageInput;
    public RecyclerView messageList;
    public View actionView;

    /** The chat's messages, text rows and image rows. */
    public static class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ChatScreen screen;
        public final List<t7.ChatMessage> items;

        /** A message row that shows an image. */
        public static class ImageHolder extends RecyclerView.ViewHolder {
            public final ImageView imageView;

            public ImageHolder(ImageView imageView) {
                super(imageView);
                this.imageView = imageView;
            }
        }

        public MessageAdapter(ChatScreen screen, List<t7.ChatMessage> items) {
            this.screen = screen;
            this.items = items;
        }

        @Override
        public int getItemViewType(int position) {
            // A null or empty imageUrl gives type 0, a text row; any other value gives type 1, an
            // image row.
            return TextUtils.isEmpty(items.get(position).imageUrl) ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The view types here must match getItemViewType: 1 builds an image view that keeps
            // its aspect ratio, and anything else builds a text view.
            if (viewType == 1) {
                ImageView image = new ImageView(parent.getContext());
                image.setAdjustViewBounds(true);
                return new ImageHolder(image);
            }
            BelritoTextView text = new BelritoTextView(parent.getContext());
            // Pads each text row by 8 dp, converted to pixels for the current screen density.
            int pad = BelritoUtils.dpToPx(parent.getContext(), 8);
            text.setPadding(pad, pad, pad, pad);
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            t7.ChatMessage message = items.get(position);
            // The holder's class, set by the view type, decides whether the image URL is loaded or
            // the text is set.
            if (holder instanceof ImageHolder) {
                app.image.ImageRequestManager.with(screen).load(message.imageUrl).into(((ImageHolder) holder).imageView);
            } else {
                ((TextView) holder.itemView).setText(message.text);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_screen);
        chatId = getIntent().getStringExtra("chatId");
        // Without a "chatId" extra a random UUID becomes the key, so the chat gets its own entry
        // in the map.
        if (chatId == null) {
            chatId = java.util.UUID.randomUUID().toString();
        }
        chat = (t7.Chat) BelritoApplication.instance.getChats().get(chatId);
        if (chat == null) {
            chat = new t7.Chat();
            chat.id = chatId;
            // Copies the messages, field by field, of every conversation whose id equals chatId,
            // in list order; if several conversations match, all their messages are appended.
            for (app.model.ChatItem known : BelritoApplication.instance.getConversations()) {
                if (chatId.equals(known.id)) {
                    for (app.model.MessageItem item : known.messages) {
                        t7.ChatMessage message = new t7.ChatMessage();
                        message.id = item.id;
                        message.chatId = item.chatId;
                        message.text = item.text;
                        message.type = item.type;
                        message.senderId = item.senderId;
                        message.senderName = item.senderName;
                        message.createdAt = item.createdAt;
                        message.imageUrl = item.imageUrl;
                        chat.messages.add(message);
                    }
                }
            }
            // Caching the chat means a later screen with the same chatId reuses this object and
            // any messages added to it.
            BelritoApplication.instance.getChats().put(chatId, chat);
        }
        messageInput = findViewById(R.id.messageEt);
        messageList = findViewById(R.id.messageRv);
        actionView = findViewById(R.id.sendBtn);
        messageList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads chat.messages directly, so the rows reflect that list's contents.
        messageAdapter = new MessageAdapter(this, chat.messages);
        messageList.setAdapter(messageAdapter);
        actionView.setOnClickListener(new app.ui.click.ViewClickHandler(this));
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
    }

    /** Adds a text message of the customer to the chat and shows it. */
    public void sendMessage(String text) {
        // Null or empty text is ignored, and the input is left unchanged.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        t7.ChatMessage message = new t7.ChatMessage();
        message.id = java.util.UUID.randomUUID().toString();
        message.chatId = chatId;
        message.text = text;
        message.type = "TEXT";
        // Falls back to an empty senderId when no "customerId" is stored.
        message.senderId = BelritoApplication.instance.prefs.getString("customerId", "");
        // createdAt is the current epoch time in milliseconds, written as a decimal string.
        message.createdAt = String.valueOf(System.currentTimeMillis());
        // The input is cleared before the message is dispatched; the message is not added to
        // chat.messages here but passed to the TaskRunnable.
        messageInput.setText("");
        runOnUiThread(new app.tasks.TaskRunnable(new ChatSendCallback(this), message));
    }
}
