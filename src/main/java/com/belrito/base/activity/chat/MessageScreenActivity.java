package com.belrito.base.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.adapter.ChatListAdapter;

/**
 * The customer's chats with the store (a tap opens one); the send button starts a new chat. Without the customer's
 * e-mail the sign-in screen opens first.
 */
public class MessageScreenActivity extends com.belrito.base.activity.BelritoBaseActivity {

    public static int A;
    public View loadingView;
    public View sendButton;
    public RecyclerView chatList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The chats are asked for with the customer's e-mail: without one the sign-in screen comes first, for the chat ("type" main).
        if (android.text.TextUtils.isEmpty(BelritoApplication.instance.prefs.getString("email", ""))) {
            startActivity(new Intent(this, com.belrito.base.activity.CommonLoginActivity.class).putExtra("type", "main"));
            // Finished before any view is set, so back from the sign-in screen does not return
            // here; return skips the rest of onCreate.
            finish();
            return;
        }
        setContentView(R.layout.activity_message_screen);
        loadingView = findViewById(R.id.loadingView);
        sendButton = findViewById(R.id.sendBtn);
        chatList = findViewById(R.id.chatRv);
        chatList.setLayoutManager(new LinearLayoutManager(this));
        // No chatId extra is passed, so ChatScreen starts a new chat.
        sendButton.setOnClickListener(v -> startActivity(new Intent(this, ChatScreen.class)));
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
        loadChats();
    }

    /** Asks the backend for the customer's chats (ChatListCallback keeps them in BelritoApplication.chats) and lists them. */
    public void loadChats() {
        loadingView.setVisibility(View.VISIBLE);
        // The result may arrive off the main thread, so all view work is posted with
        // runOnUiThread.
        new app.tasks.TaskRunnable(BelritoApplication.instance.token, (success, data) -> runOnUiThread(() -> {
            if (!success) {
                // On failure loadingView stays visible and no list is shown.
                new app.dispatch2.SwitchingRunnable(this, 0).run();
                return;
            }
            loadingView.setVisibility(View.GONE);
            // Lists the app's conversation list as it stands after the load.
            chatList.setAdapter(new ChatListAdapter(this, BelritoApplication.instance.getConversations()));
        })).run();
    }
}
