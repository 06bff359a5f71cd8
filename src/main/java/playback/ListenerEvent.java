package playback;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import listeners.ListenerQueue;

/** A player analytics event for the listener queue; kind 0 is the player release (listeners' j()). */
public class ListenerEvent implements ListenerQueue.Event {
    public final AnalyticsListener.a_2 eventTime;
    public final int kind;

    public ListenerEvent(AnalyticsListener.a_2 eventTime, int kind) {
        this.eventTime = eventTime;
        this.kind = kind;
    }

    /**
     * Every listener in the queue must be an AnalyticsListener, or the cast throws.
     */
    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).j();
    }
}
