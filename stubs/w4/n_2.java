package w4;

/** Stand-in for ExoPlayer's ListenerSet holder. */
public final class n_2 {
    /** An event sent to one listener. */
    public interface a_2 {
        void invoke(Object listener);
    }

    /** Told, per listener, which events one iteration sent. */
    public interface b_2 {
        void e(Object listener, k_2 flags);
    }
}
