package app.backend;

/** Sends a batch of events to one backend and says how it went. */
public interface TransportBackend {
    /**
     * One call per batch: all of the request's events go out together.
     */
    com.google.android.datatransport.runtime.backends.b_2 send(BackendRequest request);
}
