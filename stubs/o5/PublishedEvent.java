package o5;

/** Stand-in for Firebase components' Event: a type and its payload. */
public class PublishedEvent {
    public final Class<?> type;
    public final Object payload;

    public PublishedEvent(Class<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
