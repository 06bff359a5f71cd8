package app.events;

/** Posted when a late part of the start-up data (code says which) has loaded. */
public class LateLoadedEvent {
    public final int code;

    /**
     * The code is stored as given; no range is checked here.
     */
    public LateLoadedEvent(int code) {
        this.code = code;
    }
}
