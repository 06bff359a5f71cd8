/*
 * Dismisses a progress dialog after a lookup and then opens either a blog screen or an article
 * screen. The constructor chosen sets the kind: the overload with context before args makes an
 * article task (kind 1), and the one with args before context makes a blog task (kind 0). A blog
 * task needs at least two args, the id and the name. An article task reads only args[0] as the
 * article id. After a successful open, the calling activity is finished when finishOnSuccess is
 * true.
 */
package app.checkout;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.belrito.base.activity.BlogArticleDetailActivity;
import com.belrito.base.activity.CommonBlogActivity;
import com.belrito.base.activity.BelritoBaseActivity;

public final class BlogOpenTask implements Runnable {
    // Kind 0 opens a blog, any other kind opens an article.
    public final int kind;
    public final AlertDialog dialog;
    public final boolean success;
    public final Context context;
    public final Object[] args;
    public final Boolean finishOnSuccess;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The dialog is dismissed before success is checked, so it closes on failure too.
                this.dialog.dismiss();
                if (this.success) {
                    Object[] argList = this.args;
                    // A blog result with fewer than two values opens nothing, but the activity can
                    // still be finished below.
                    if (argList != null && argList.length > 1) {
                        Intent intent = new Intent(this.context, CommonBlogActivity.class);
                        intent.putExtra("blogId", (String) this.args[0]);
                        intent.putExtra("blogName", (String) this.args[1]);
                        this.context.startActivity(intent);
                    }
                    Context context = this.context;
                    // This unboxes finishOnSuccess, so a null value throws here. The caller is
                    // only finished when it is a BelritoBaseActivity.
                    if ((context instanceof BelritoBaseActivity) && this.finishOnSuccess) {
                        ((BelritoBaseActivity) this.context).finish();
                        break;
                    }
                } else {
                    break;
                }
                break;
            }
            default: {
                this.dialog.dismiss();
                if (this.success) {
                    Intent intent = new Intent(this.context, BlogArticleDetailActivity.class);
                    // On success, args must be non-null and hold the article id at index 0.
                    intent.putExtra("articleId", (String) this.args[0]);
                    this.context.startActivity(intent);
                    // finishOnSuccess is only unboxed when the context is the base activity, so a
                    // null value throws only in that case.
                    if ((this.context instanceof BelritoBaseActivity) && this.finishOnSuccess) {
                        ((BelritoBaseActivity) this.context).finish();
                        break;
                    }
                } else {
                    break;
                }
                break;
            }
        }
    }

    /**
     * Only the argument order selects the kind here. Swapping context and args at a call site
     * changes which screen opens.
     */
    public BlogOpenTask(AlertDialog dialog, boolean success, Context context, Object[] args, Boolean finishOnSuccess) {
        this.kind = 1;
        this.dialog = dialog;
        this.success = success;
        this.context = context;
        this.args = args;
        this.finishOnSuccess = finishOnSuccess;
    }

    public BlogOpenTask(AlertDialog dialog, boolean success, Object[] args,  Context context, Boolean finishOnSuccess) {
        this.kind = 0;
        this.dialog = dialog;
        this.success = success;
        this.args = args;
        this.context = context;
        this.finishOnSuccess = finishOnSuccess;
    }

}
