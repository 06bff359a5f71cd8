/*
 * Runs after a blog link dialog. It always dismisses the dialog and opens a screen built from args
 * only when the user confirmed. Kind 0 opens an article detail with args[0] as articleId. Any
 * other kind opens a blog list with args[0] as blogId and args[1] as blogName.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Intent;

import com.belrito.base.activity.BlogArticleDetailActivity;
import com.belrito.base.activity.CommonBlogActivity;
import com.belrito.base.activity.ThemeBaseActivity;

/**
 * Runnable for blog navigation actions (article detail, blog list).
 */
public final class DialogResultTask implements Runnable {

    public final int kind;
    public final ThemeBaseActivity activity;
    public final AlertDialog dialog;
    public final boolean confirmed;
    public final Object[] args;

    public DialogResultTask(ThemeBaseActivity activity, AlertDialog dialog, boolean confirmed,
                              Object[] args, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.confirmed = confirmed;
        this.args = args;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                dialog.dismiss();
                if (confirmed) {
                    Intent intent = new Intent(
                            activity.getActivityContext(), BlogArticleDetailActivity.class);
                    // Precondition: args holds the article id String at index 0, since this branch
                    // does not check the length.
                    intent.putExtra("articleId", (String) args[0]);
                    activity.getActivityContext().startActivity(intent);
                }
                break;
            default:
                dialog.dismiss();
                // Needs at least two args; with fewer the dialog still closes but no screen opens.
                if (confirmed && args != null && args.length > 1) {
                    Intent intent = new Intent(activity, CommonBlogActivity.class);
                    intent.putExtra("blogId", (String) args[0]);
                    intent.putExtra("blogName", (String) args[1]);
                    activity.startActivity(intent);
                }
                break;
        }
    }
}
