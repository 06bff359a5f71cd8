package app.dispatch;

import app.shop.query.PersistedEvent;
import app.sync.SyncGuard;
import app.transport.UploadContext;

/**
 * Under the guard, after a batch went to its backend: the batch is marked done in the store, the
 * next call time recorded, and when the context still has events another upload is scheduled.
 */
public final class UploadResultHandler implements SyncGuard.CriticalSection<Object> {
    public final EventUploader uploader;
    public final Object response;
    public final Iterable events;
    public final UploadContext context;
    public final int attempt;

    public UploadResultHandler(EventUploader uploader, Object response, Iterable events, UploadContext context, int attempt) {
        this.uploader = uploader;
        this.response = response;
        this.events = events;
        this.context = context;
        this.attempt = attempt;
    }

    @Override
    public Object execute() {
        // Done first, so the uploaded events are no longer counted as pending in the check below.
        uploader.clock.recordSuccess((Iterable<PersistedEvent>) events);
        uploader.clock.recordNextCallTime(context, uploader.wallClock.getTime());
        if (uploader.clock.hasPendingEventsFor(context)) {
            // Attempt starts again at 1 after a successful upload; this upload's attempt is not
            // carried over.
            uploader.scheduler.schedule(context, 1, true);
        }
        return null;
    }
}
