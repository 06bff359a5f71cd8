package app.work;

import app.dispatch.EventUploader;
import app.sync.SyncGuard;
import app.transport.UploadContext;

/** Under the guard: the next batch of stored events of the context. */
public final class PendingEventsQuery implements SyncGuard.CriticalSection<Iterable> {
    public final EventUploader uploader;
    public final UploadContext context;

    public PendingEventsQuery(EventUploader uploader, UploadContext context) {
        this.uploader = uploader;
        this.context = context;
    }

    @Override
    public Iterable execute() {
        // This only loads the batch through the uploader's clock; it neither sends nor removes the
        // events.
        return uploader.clock.loadBatch(context);
    }
}
