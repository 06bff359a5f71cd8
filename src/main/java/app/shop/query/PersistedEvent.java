package app.shop.query;

import app.transport.UploadContext;

/** An event kept in the event store: its row id, its upload context and the event. */
public final class PersistedEvent {
    public final long id;
    public final UploadContext context;
    public final Object event;

    public PersistedEvent(long id, UploadContext context, Object event) {
        // The event object is kept as given, not copied.
        this.id = id;
        this.context = context;
        this.event = event;
    }

    /**
     * Returns the same object as the public event field.
     */
    public Object getEvent() {
        return event;
    }
}
