package callbacks;

import android.app.Activity;

import com.belrito.base.fragment.CommonShippingFragment;

import app.checkout2.FragmentDialogTask;

/** Shows a shipping fragment's dialog of the given kind (FragmentDialogTask) on the activity's UI thread. */
public final class DialogPoster {
    private DialogPoster() {
    }

    public static void post(CommonShippingFragment fragment, Object[] args, int kind, Activity activity) {
        // From a background thread the dialog shows later; on the UI thread runOnUiThread runs it
        // at once.
        activity.runOnUiThread(new FragmentDialogTask(fragment, args, kind));
    }
}
