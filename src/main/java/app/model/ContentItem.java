package app.model;

/**
 * A stored content item that is translated and then cached (the social media config).
 */
public interface ContentItem {
    /** The item's text content. */
    String getContent();
}
