package app.events;

/** Posted on the event bus; message names what changed ("update", "review", "shipping"). */
public class RefreshEvent {
    public final String message;

    /**
     * The message is stored unchecked, so null or an unlisted name passes through.
     */
    public RefreshEvent(String message) {
        this.message = message;
    }
}
