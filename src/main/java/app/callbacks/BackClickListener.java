package app.callbacks;

import android.app.Activity;
import android.view.View;

/** A screen's back button: goes back as the system back key does. mode tells which screen set it up. */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int mode;

    public BackClickListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public BackClickListener(Activity activity) {
        this(activity, 0);
    }

    @Override
    public void onClick(View v) {
        // mode does not change the action; every screen gets the same back behaviour as the system
        // key.
        activity.onBackPressed();
    }
}
