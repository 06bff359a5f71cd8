/*
 * Hands a.j three-step keyframes: scale 0.1, 0.475, 1; alpha 0, 1, 1; translationX from the view's
 * width plus its right padding, through -48, to 0.
 */
package app.animation;

import android.view.View;

import j8.i_2;

public class ScaleSlideRightAnimator extends y0.a_2 {
    @Override
    public void a(View view) {
        a.j(
                i_2.o(view, "scaleX", 0.1f, 0.475f, 1.0f),
                i_2.o(view, "scaleY", 0.1f, 0.475f, 1.0f),
                i_2.o(view, "translationX", view.getWidth() + view.getPaddingRight(), -48, 0.f),
                i_2.o(view, "alpha", 0.0f, 1.0f, 1.0f));
    }
}
