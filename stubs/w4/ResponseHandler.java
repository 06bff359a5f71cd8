package w4;

/** Stand-in for ExoPlayer's ListenerSet callbacks under the names the app uses. */
public final class ResponseHandler {
    /** Told, per listener, which events one iteration sent. */
    public interface ResultListener {
        void onPlayerEvent(Object listener, EventFlags flags);
    }

    /** An event sent to one listener. */
    public interface ErrorListener {
        void invoke(Object listener);
    }
}
