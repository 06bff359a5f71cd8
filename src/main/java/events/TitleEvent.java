package events;

/** Posted on the event bus when a page sets the main screen's title; the old title goes on the history. */
public class TitleEvent {
    /**
     * The receiver pushes the current title before showing this one.
     */
    public final String title;

    public TitleEvent(String title) {
        this.title = title;
    }
}
