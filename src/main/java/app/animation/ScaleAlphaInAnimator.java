/*
 * Hands a.j keyframes that take the view's scale from 0.45 to 1 and its alpha from 0 to 1.
 */
package app.animation;

import android.view.View;

import j8.i_2;

public class ScaleAlphaInAnimator extends y0.a_2 {
    @Override
    public void a(View view) {
        a.j(
                i_2.o(view, "scaleX", 0.45f, 1.0f),
                i_2.o(view, "scaleY", 0.45f, 1.0f),
                i_2.o(view, "alpha", 0f, 1.0f));
    }
}
