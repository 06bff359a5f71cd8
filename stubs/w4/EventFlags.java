package w4;

import android.util.SparseBooleanArray;

/** Stand-in for ExoPlayer's FlagSet as its listener set passes it: the events of one iteration. */
public class EventFlags extends k_2 {
    public EventFlags(SparseBooleanArray flags) {
        super(flags, null);
    }
}
