package app.callbacks;

import android.view.View;

import com.belrito.base.activity.CommonLoginActivity;

import app.bus.EventDispatcher;
import events.LoginStateEvent;

/**
 * Mode 0 shows the progress layout and mode 1 hides it. Any other mode posts a login state event
 * carrying the activity's login source.
 */
public final class LoginProgressTask implements Runnable {
    public final int mode;
    public final CommonLoginActivity activity;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                this.activity.progressLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 1: {
                this.activity.progressLayout.setVisibility(View.GONE);
                break;
            }
            default: {
                EventDispatcher.getInstance().post(new LoginStateEvent(this.activity.loginSource));
                break;
            }
        }
    }

    public LoginProgressTask(CommonLoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
