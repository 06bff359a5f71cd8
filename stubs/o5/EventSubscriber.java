package o5;

/** Stand-in for Firebase components' EventHandler. */
public interface EventSubscriber {
    void onEvent(PublishedEvent event);
}
