/*
 * Uploads the pending events of one UploadContext to the backend named by that context. The
 * backend is looked up first. The pending events are then read inside SyncGuard's critical section
 * and either sent or given a response without sending. A second critical section hands the outcome
 * to UploadResultHandler. DelayedTask reads the context, store, scheduler and guard fields
 * directly when it decides whether to call upload.
 */
package app.dispatch;

import app.backend.BackendRegistry;
import app.backend.BackendRequest;
import app.backend.TransportBackend;

import android.content.Context;

import com.google.android.datatransport.runtime.time.WallTime;

import app.logging.Logging;
import app.shop.query.EventStore;
import app.shop.query.PersistedEvent;
import app.sync.SyncGuard;
import app.time.Clock;
import app.transport.UploadContext;
import app.work.PendingEventsQuery;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public class EventUploader {
    public final BackendRegistry backends;
    /**
     * Despite its name, this holds the EventStore whose cleanUp DelayedTask runs before each
     * attempt.
     */
    public final EventStore clock;
    public final Context context;
    public final WorkScheduler scheduler;
    public final Executor executor;
    public final SyncGuard synchronizer;
    public final Clock wallClock;

    @Inject
    public EventUploader(Context context, BackendRegistry backends, EventStore clock, WorkScheduler scheduler, Executor executor, SyncGuard synchronizer, @WallTime Clock wallClock) {
        this.context = context;
        this.backends = backends;
        this.clock = clock;
        this.scheduler = scheduler;
        this.executor = executor;
        this.synchronizer = synchronizer;
        this.wallClock = wallClock;
    }

    /** Sends the stored events of the given context to its backend, or drops them if the backend is unknown. */
    public void upload(final UploadContext uploadContext, final int attempt) {
        TransportBackend backend;
        // null when no backend is registered under the context's backend name.
        backend = this.backends.get(uploadContext.getBackendName());
        Iterable iterable = (Iterable) this.synchronizer.runCriticalSection(new PendingEventsQuery(this, uploadContext));
        // With nothing pending, the method returns without sending and without running the result
        // handler.
        if (iterable.iterator().hasNext()) {
            com.google.android.datatransport.runtime.backends.b_2 response;
            if (backend == null) {
                Logging.debug("Uploader", "Unknown backend for %s, deleting event batch for it...", uploadContext);
                // No send is attempted here, but the result handler below still receives the
                // response built on this line.
                response = com.google.android.datatransport.runtime.backends.b_2.a();
            } else {
                ArrayList arrayList = new ArrayList();
                // Only each event's payload goes into the request; the context supplies the
                // extras.
                for (PersistedEvent event : (Iterable<PersistedEvent>) iterable) {
                    arrayList.add(event.getEvent());
                }
                response = backend.send(new BackendRequest(arrayList, uploadContext.getExtras(), null));
            }
            // The handler gets the same iterable and attempt number, so it acts on exactly the
            // batch just processed.
            this.synchronizer.runCriticalSection(new UploadResultHandler(this, response, iterable, uploadContext, attempt));
        }
    }
}
