package s1;

import android.view.View;

/** Stand-in for the Facebook SDK's sensitive-view check. */
public final class d_2 {
    /** True for views whose text must not be read (password fields). */
    public static boolean b(View view) {
        return view instanceof android.widget.TextView
                && (((android.widget.TextView) view).getInputType() & 0x80) != 0;
    }
}
