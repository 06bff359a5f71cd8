package app.tracker;

import android.content.Context;

/** The app context the analytics tracker works in. */
public class TrackerContext {
    /**
     * Held as given for as long as this object lives.
     */
    public final Context context;

    public TrackerContext(Context context) {
        this.context = context;
    }
}
