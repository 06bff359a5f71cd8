/*
 * Finishes a login attempt on the UI thread and routes the user onward. Mode 0 continues toward
 * checkout: it hides the progress view and, on success, opens web checkout or address selection,
 * then closes the login screen. Other modes head for chat and always close the login screen. They
 * open the chat list, a message screen for a product, or a plain message screen.
 */
package app.callbacks;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.CommonWebCheckoutActivity;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.base.util.BelritoUtils;

public final class LoginResultTask implements Runnable {
    public final boolean success;
    public final CommonLoginActivity activity;
    public final int mode;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                activity.progressLayout.setVisibility(View.GONE);
                // On failure, mode 0 only hides the progress view, leaving the user on the login
                // screen.
                if (success) {
                    Intent intent;
                    // Web checkout opens when it is enabled app-wide or the activity asked for it.
                    // Only when both are false does the address chooser open.
                    if (BelritoUtils.isWebCheckoutEnabled()) {
                        intent = new Intent(activity, CommonWebCheckoutActivity.class);
                    } else if (activity.webCheckout) {
                        intent = new Intent(activity, CommonWebCheckoutActivity.class);
                    } else {
                        intent = new Intent(activity, CommonChooseAdressActivity.class);
                    }
                    activity.startActivity(intent);
                    activity.finish();
                    break;
                }
                break;
            }
            default: {
                if (success) {
                    // With at least one conversation the chat list opens. With none, a message
                    // screen of type "main" opens, carrying productId only when the activity's one
                    // is non-empty.
                    if (BelritoApplication.instance.getConversations().size() > 0) {
                        activity.progressLayout.setVisibility(View.GONE);
                        BelritoUtils.openChatList(activity);
                        activity.finish();
                    } else {
                        activity.progressLayout.setVisibility(View.GONE);
                        Intent intent = new Intent(activity, MessageScreenActivity.class);
                        intent.putExtra("type", "main");
                        if (!TextUtils.isEmpty(activity.productId)) {
                            intent.putExtra("productId", activity.productId);
                        }
                        activity.startActivity(intent);
                        activity.finish();
                    }
                } else {
                    // A failed login still leads to the message screen, but without the productId
                    // extra.
                    activity.progressLayout.setVisibility(View.GONE);
                    Intent intent = new Intent(activity, MessageScreenActivity.class);
                    intent.putExtra("type", "main");
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            }
        }
    }

    public LoginResultTask(CommonLoginActivity activity, boolean success, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.success = success;
    }
}
