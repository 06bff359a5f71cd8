/*
 * The item count is read when run executes, not when the runnable is made, so messages added in
 * between are counted.
 */
package app.support;

import com.belrito.base.activity.chat.ChatScreen;

/** Scrolls the chat to its newest message. */
public final class ChatScrollRunnable implements Runnable {
    public final ChatScreen screen;

    public ChatScrollRunnable(ChatScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        // With an empty adapter the position is -1 (0 - 1), and it is passed to scrollToPosition
        // unchecked.
        screen.messageList.scrollToPosition(screen.messageAdapter.getItemCount() - 1);
    }
}
