package a2;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Stand-in for the Facebook SDK's view observer of one activity. */
public final class f_2 {
    public static final f_2 j = new f_2(null);
    public final WeakReference<Activity> a;

    public f_2(Activity activity) {
        this.a = new WeakReference<>(activity);
    }
}
