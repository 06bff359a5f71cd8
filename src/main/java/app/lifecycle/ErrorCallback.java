package app.lifecycle;

/** Looks at an error report before it is sent; false drops it. */
public interface ErrorCallback {
    /**
     * Returning true lets the report be sent.
     */
    boolean onError(com.bugsnag.android.d_2 event);
}
