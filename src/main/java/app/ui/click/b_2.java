package app.ui.click;

/**
 * Stand-in for the SDK's attribution identifiers: the attribution id of the device ({@link #a()}).
 * There is no attribution provider on the device the app runs on, so it is null.
 */
public class b_2 {
    public final String attributionId;

    public b_2(String attributionId) {
        this.attributionId = attributionId;
    }

    public String a() {
        return attributionId;
    }

    /** Looks the identifiers up. */
    public static class a_2 {
        public static b_2 b(Object context) {
            // The attribution id is null for any argument; callers of a() must handle null.
            return new b_2(null);
        }
    }
}
