package klaviyo;

/** The "Log Into Account" event's properties: the platform. */
public class LoginEventProperties {
    /**
     * Always ANDROID.
     */
    public String Platform = "ANDROID";
}
