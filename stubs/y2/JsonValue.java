package y2;

/** Stand-in for Google's transport LogResponse: how long to wait before the next upload. */
public class JsonValue {
    public final long waitMillis;

    public JsonValue(long waitMillis) {
        this.waitMillis = waitMillis;
    }
}
