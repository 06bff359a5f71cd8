package y0;

import android.view.View;

/** Stand-in for the view-animation library's base animator: a(view) fills the animator set a. */
public abstract class a_2 {
    public final j8.c_2 a = new j8.c_2();

    public abstract void a(View view);
}
