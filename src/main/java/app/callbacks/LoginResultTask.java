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

/**
 * Mode 0 hides the progress layout after login and, on success, opens web checkout when that is
 * enabled globally or requested by the screen, and address selection otherwise. A failed login
 * leaves the screen open. Other modes open chat: the chat list when conversations exist, otherwise
 * the main message screen, passing the product id only on success when one is set.
 */
public final class LoginResultTask implements Runnable { public final boolean success; public final CommonLoginActivity activity; public final int mode; @Override public final void run() { switch (this.mode) { case 0: { final CommonLoginActivity activity = this.activity; final boolean b = this.success; activity.progressLayout.setVisibility(View.GONE); if (b) { Intent intent; if (BelritoUtils.isWebCheckoutEnabled()) { intent = new Intent(activity, CommonWebCheckoutActivity.class); } else if (activity.webCheckout) { intent = new Intent(activity, CommonWebCheckoutActivity.class); } else { intent = new Intent(activity, CommonChooseAdressActivity.class); } activity.startActivity(intent); activity.finish(); break; } break; } default: { final CommonLoginActivity activity2 = this.activity; final boolean b2 = this.success; if (b2) { if (BelritoApplication.instance.getConversations().size() > 0) { activity2.progressLayout.setVisibility(View.GONE); BelritoUtils.openChatList(activity2); activity2.finish(); } else { activity2.progressLayout.setVisibility(View.GONE); final Intent intent2 = new Intent(activity2, MessageScreenActivity.class); intent2.putExtra("type", "main"); if (!TextUtils.isEmpty(activity2.productId)) { intent2.putExtra("productId", activity2.productId); } activity2.startActivity(intent2); activity2.finish(); } } else { activity2.progressLayout.setVisibility(View.GONE); final Intent intent3 = new Intent(activity2, MessageScreenActivity.class); intent3.putExtra("type", "main"); activity2.startActivity(intent3); activity2.finish(); } break; } } } public LoginResultTask(final CommonLoginActivity activity, final boolean success, final int mode) { this.mode = mode; switch (mode) { default: { this.activity = activity; this.success = success; break; } case 1: { this.activity = activity; this.success = success; break; } } } }
