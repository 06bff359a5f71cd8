package com.belrito.base.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;

/**
 * The customer's chats with the store; a new message starts a chat.
 */
public class MessageScreenActivity extends com.belrito.base.activity.BelritoBaseActivity {

    public static int A;
    public View loadingView;
    public View sendButton;
    public RecyclerView chatList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_screen);
        loadingView = findViewById(R.id.loadingView);
        sendButton = findViewById(R.id.sendBtn);
        chatList = findViewById(R.id.chatRv);
        chatList.setLayoutManager(new LinearLayoutManager(this));
        loadingView.setVisibility(View.GONE);
        sendButton.setOnClickListener(v -> startActivity(new Intent(this, ChatScreen.class)));
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
    }
}
