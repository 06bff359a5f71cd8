/*
 * Packs four deferred actions into one Runnable. Each constructor stores a target and an int and
 * fixes type by the target's class, and run casts target back and acts on it. Type 0 reacts to an
 * audio focus change, 1 handles a 404 or other error on the message screen, 2 tells an
 * AppConfigLoader to send a late loaded event, and 3 moves a product image pager to a page.
 */
package app.dispatch2;

import android.util.Log;
import android.view.View;

import app.listener.RetryClickListener;
import app.res.StringIds;
import app.shopify.api.AppConfigLoader;
import app.checkout.AlertDialogHelper;

import com.google.android.exoplayer2.AudioFocusManager;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.base.util.AppUtils;
import com.belrito.theme3.activity.Theme3ProductDetailActivity;

import java.util.Objects;

public final class SwitchingRunnable implements Runnable {

    /**
     * Only the constructors below set this, to a value from 0 to 3; run relies on it matching the
     * target's class for its casts.
     */
    public final int type;

    public final Object target;

    public final int argument;

    @Override
    public final void run() {
        int kind = this.type;

        switch(kind) {
            case 0:
                AudioFocusManager.a_2 owner = (AudioFocusManager.a_2)target;
                int value = this.argument;
                AudioFocusManager outer = owner.this$0;
                Objects.requireNonNull(outer);
                // Focus change codes: -3 and -2 go to the else branch, -1 calls b(-1) then a(), 1
                // calls d(1) then b(1), and any other value is logged.
                if (value != -3 && value != -2) {
                    if (value != -1) {
                        if (value != 1) {
                            // 38 is only the initial capacity; the builder grows for longer text.
                            Log.w("AudioFocusManager", (new StringBuilder(38)).append("Unknown focus change type: ").append(value).toString());
                        } else {
                            outer.d(1);
                            outer.b(1);
                        }
                    } else {
                        outer.b(-1);
                        outer.a();
                    }
                } else {
                    // For -3, d(3) runs and the method returns unless outer.d exists with a equal
                    // to 1; in that case, and always for -2, b(0) then d(2) run.
                    if (value != -2 && (outer.d == null || outer.d.a != 1)) {
                        outer.d(3);
                        return;
                    }

                    outer.b(0);
                    outer.d(2);
                }

                return;
            case 1:
                MessageScreenActivity context = (MessageScreenActivity)this.target;
                int type = this.argument;
                // The loading view is hidden before either branch runs.
                context.loadingView.setVisibility(View.GONE);
                // A 404 goes to AppUtils.handleNotFound; any other code re-enables the send button
                // and shows a warning dialog whose retry button uses RetryClickListener with 1.
                if (type == 404) {
                    AppUtils.handleNotFound(context);
                } else {
                    context.sendButton.setEnabled(true);
                    (new AlertDialogHelper(context)).showErrorDialog(
                            context.getString(StringIds.alert_title_warning).toUpperCase(),
                            context.getString(StringIds.ann_error_has_occured),
                            context.getString(StringIds.application_alert_button_title_try_again).toUpperCase(),
                            new RetryClickListener(context, 1), true);
                }

                return;
            case 2:
                AppConfigLoader loader = (AppConfigLoader)this.target;
                int finalRetry = this.argument;
                // Runs on whichever thread posted it; MainThreadCallback posts it to the main
                // looper.
                loader.sendLateLoadedEvent(finalRetry);
                return;
            default:
                Theme3ProductDetailActivity activity = (Theme3ProductDetailActivity)this.target;
                int position = this.argument;
                // argument is used as the pager's page index.
                activity.getImagePager().setCurrentItem(position);
        }
    }

    public SwitchingRunnable(Theme3ProductDetailActivity target, int argument) {
        this.type = 3;
        this.target = target;
        this.argument = argument;
    }

    public SwitchingRunnable(AudioFocusManager.a_2 target, int argument) {
        this.type = 0;
        this.target = target;
        this.argument = argument;
    }

    public SwitchingRunnable(AppConfigLoader target, int argument) {
        this.type = 2;
        this.target = target;
        this.argument = argument;
    }

    public SwitchingRunnable(MessageScreenActivity target, int argument) {
        this.type = 1;
        this.target = target;
        this.argument = argument;
    }
}
