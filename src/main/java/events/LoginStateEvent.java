package events;

/** Posted on the event bus after a login; source names the screen that asked for it. */
public class LoginStateEvent {
    /**
     * Receivers can compare source to react only to their own login.
     */
    public final String source;

    public LoginStateEvent(String source) {
        this.source = source;
    }
}
