package w4;

import android.util.SparseBooleanArray;

/** Stand-in for ExoPlayer's FlagSet: a set of int flags. */
public class k_2 {
    public final SparseBooleanArray a;

    public k_2(SparseBooleanArray flags, Object unused) {
        this.a = flags;
    }
}
