package a2;

import android.view.View;

/** Stand-in for the Facebook SDK's suggested-events view listener (nothing is sent). */
public final class h_2 {
    public static final a_2 k = new a_2();

    /** Attaches the listener to a view. */
    public static final class a_2 {
        public void b(View view, View rootView, String activityName) {
        }
    }
}
