/*
 * Click handler that starts ChatScreen with an explicit intent from the activity it holds; which
 * view was clicked plays no part in what it does.
 */
package baselisteners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.chat.ChatScreen;

/** The chat button: opens the chat with the store. */
public class ChatClickListener implements View.OnClickListener {
    public final Activity activity;

    public ChatClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ChatScreen.class));
    }
}
