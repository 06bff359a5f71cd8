package app.login;

import app.tasks.TaskRunnable;
import com.belrito.base.activity.CommonLoginActivity;

/** A successful login on the login screen's UI thread: handled as {@link TaskRunnable} does for a login result (opens the next screen). */
public final class LoginSuccessTask implements Runnable {
    public final TaskRunnable task;

    public LoginSuccessTask(CommonLoginActivity activity, Object[] results) {
        // A null results array becomes an empty one, so TaskRunnable never receives null.
        this.task = new TaskRunnable(activity, results == null ? new Object[0] : results);
    }

    @Override
    public void run() {
        // Runs on whichever thread calls run.
        task.run();
    }
}
