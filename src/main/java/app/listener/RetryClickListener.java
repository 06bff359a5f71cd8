package app.listener;

import com.belrito.base.activity.chat.MessageScreenActivity;

/** "Try again" of a failed chat message: sends it again (as the send button does). kind tells which failure. */
public final class RetryClickListener implements Runnable {
    public final MessageScreenActivity activity;
    public final int kind;

    public RetryClickListener(MessageScreenActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind is retried the same way, by clicking the send button, so the normal send path
        // runs.
        activity.sendButton.performClick();
    }
}
