package helpers;

/** Address of a report for the push SDK's report endpoint: the key (app key or event type) with the app secret. */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String buildUrl(String secret, String key) {
        // Neither part is URL-encoded, and the path is relative to the report endpoint.
        return "reports/" + key + "?secret=" + secret;
    }
}
