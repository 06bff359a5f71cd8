package app.backend;

/** A batch of events for a backend, with the upload context's extra bytes. */
public final class BackendRequest {
    public final Iterable events;
    /**
     * The array is kept as given, not copied, so later changes show through getExtras.
     */
    public final byte[] extras;

    public BackendRequest(Iterable events, byte[] extras, Object unused) {
        this.events = events;
        this.extras = extras;
    }

    public Iterable getEvents() {
        return events;
    }

    public byte[] getExtras() {
        return extras;
    }
}
