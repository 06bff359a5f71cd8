package com.google.android.exoplayer2.analytics;

import android.os.SystemClock;
import android.util.SparseArray;

/** Stand-in for ExoPlayer's analytics collector: keeps the last event time per event id and a listener queue. */
public class a_2 {
    public final SparseArray<AnalyticsListener.a_2> k = new SparseArray<>();
    public final listeners.ListenerQueue l;

    public a_2(listeners.ListenerQueue l) {
        this.l = l;
    }

    /** The time of an event happening now; no media is playing here, so the position is 0. */
    public AnalyticsListener.a_2 k0() {
        return new AnalyticsListener.a_2(SystemClock.elapsedRealtime(), 0L);
    }
}
