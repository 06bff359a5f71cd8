package app.ui.click;

import java.util.UUID;

/** A call to the Facebook app waiting for its activity result: its id and request code. {@link #tracker} holds the current one. */
public final class PendingCall {
    public static final Tracker tracker = new Tracker();
    private final UUID callId;
    private final int requestCode;

    public PendingCall(UUID callId, int requestCode) {
        this.callId = callId;
        this.requestCode = requestCode;
    }

    public UUID getCallId() {
        return callId;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /** The current pending call (at most one). */
    public static final class Tracker {
        /**
         * At most one call is held; setting a new call replaces the old one, and null clears it.
         */
        private PendingCall current;

        /**
         * Synchronized on the tracker, so a read on one thread sees the call last set on another.
         */
        public synchronized PendingCall getCurrent() {
            return current;
        }

        public synchronized void setCurrent(PendingCall call) {
            current = call;
        }
    }
}
