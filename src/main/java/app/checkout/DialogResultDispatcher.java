/*
 * Takes a legacy result and forwards it to the main thread. Each result is wrapped in a
 * BlogOpenTask, together with the dialog, the context and the confirmed flag, and posted to the
 * main looper. kind chooses which BlogOpenTask constructor is called: kind 0 opens an article, and
 * other kinds open a blog.
 */
package app.checkout;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.shopify.api.LegacyResultCallback;

public final class DialogResultDispatcher implements LegacyResultCallback {

    // Kind 0 opens an article, any other kind opens a blog.
    public final int kind;
    public final AlertDialog dialog;
    public final Context context;
    public final Boolean confirmed;

    @Override
    public final void onResult(boolean success, Object[] args) {
        switch (this.kind) {
            case 0: {
                new Handler(Looper.getMainLooper()).post(
                        new BlogOpenTask(this.dialog, success, this.context, args, this.confirmed));
                break;
            }
            default: {
                new Handler(Looper.getMainLooper()).post(
                        new BlogOpenTask(this.dialog, success, args, this.context, this.confirmed));
                break;
            }
        }
    }

    public DialogResultDispatcher(AlertDialog dialog, Context context, Boolean confirmed, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.context = context;
        this.confirmed = confirmed;
    }

}
