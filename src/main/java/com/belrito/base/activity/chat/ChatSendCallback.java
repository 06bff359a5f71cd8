package com.belrito.base.activity.chat;

/**
 * Delivery of a sent message back to its chat screen.
 */
public class ChatSendCallback {

    /**
     * A strong reference: a pending send keeps the screen object reachable.
     */
    public final ChatScreen screen;

    public ChatSendCallback(ChatScreen screen) {
        this.screen = screen;
    }
}
