package events;

/**
 * Posted on the event bus with a piece of content: a cached entry's text, or a content fragment
 * with its shown flag.
 */
public class ContentEvent {
    public final Object content;
    public final boolean shown;

    /**
     * A text entry is always marked shown; use the two-argument form otherwise.
     */
    public ContentEvent(String content) {
        this(content, true);
    }

    public ContentEvent(Object content, boolean shown) {
        this.content = content;
        this.shown = shown;
    }
}
