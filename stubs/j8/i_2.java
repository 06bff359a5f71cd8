package j8;

import android.animation.ObjectAnimator;

/** Stand-in for the old animation library's ObjectAnimator factory. */
public final class i_2 {
    /** Animates the named float property of the target through the values. */
    public static ObjectAnimator o(Object target, String propertyName, float... values) {
        return ObjectAnimator.ofFloat(target, propertyName, values);
    }
}
