package events;

/**
 * Posted on the event bus when a sub page opens: the main screen shows the back button and the
 * title; subPage keeps the title visible after returning to the root.
 */
public class SubPageEvent {
    public final String title;
    /**
     * False lets the title go once the root page is back.
     */
    public final boolean subPage;

    public SubPageEvent(String title, boolean subPage) {
        this.title = title;
        this.subPage = subPage;
    }
}
