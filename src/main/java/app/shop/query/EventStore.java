package app.shop.query;

import app.transport.UploadContext;

/** Where events wait for upload, per upload context. */
public interface EventStore {
    Iterable<PersistedEvent> loadBatch(UploadContext context);

    void recordSuccess(Iterable<PersistedEvent> events);

    void recordFailure(Iterable<PersistedEvent> events);

    /**
     * The next call time is kept per upload context, not per event.
     */
    void recordNextCallTime(UploadContext context, long time);

    /**
     * Asked per context, so one context's pending events say nothing about another's.
     */
    boolean hasPendingEventsFor(UploadContext context);

    /** Drops events too old to send; the number dropped. */
    int cleanUp();
}
