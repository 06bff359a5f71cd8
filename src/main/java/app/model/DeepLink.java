package app.model;

/**
 * A link the app was opened with, and the message it carries.
 */
public class DeepLink {
    public String url;
    /**
     * Both fields default to null, and the getters return them as they are.
     */
    public String message;

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }
}
