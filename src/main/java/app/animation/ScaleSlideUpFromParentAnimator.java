/*
 * Hands a.j keyframes that raise alpha and grow scale from 0.1 through 0.475 to 1, while
 * translationY moves from the parent's lower edge, through -60, to 0.
 */
package app.animation;

import android.view.View;
import android.view.ViewGroup;

import j8.i_2;

public class ScaleSlideUpFromParentAnimator extends y0.a_2 {
    @Override
    public void a(View view) {
        // The parent must be a ViewGroup or this cast throws; a detached view has a null parent
        // and fails on the next line.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        // This is the gap between the view's top and the parent's bottom; for example, a parent
        // height of 800 and a top of 200 give a start offset of 600.
        int spaceBottom = viewGroup.getHeight() - view.getTop();

        a.j(
                i_2.o(view, "alpha", 0.0f, 1.0f, 1.0f),
                i_2.o(view, "scaleX", 0.1f, 0.475f, 1.0f),
                i_2.o(view, "scaleY", 0.1f, 0.475f, 1.0f),
                i_2.o(view, "translationY", spaceBottom, -60, 0.f));
    }
}
