package app.threading;

import android.os.Looper;

public class LooperChecker implements z8.a_2 {
    /**
     * Captured at construction, so a() answers for the constructing thread, not the caller.
     */
    public final boolean intentService = (Thread.currentThread().getName() != null && Thread.currentThread().getName().startsWith("IntentService["));

    public final Looper looper = Looper.myLooper();

    // True when the current thread has a looper and is not an IntentService thread.
    @Override
    public boolean a() {
        return looper != null && !intentService;
    }
}
