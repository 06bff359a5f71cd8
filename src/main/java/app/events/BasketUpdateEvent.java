package app.events;

/** Posted on the event bus; carries nothing. */
public class BasketUpdateEvent {
}
