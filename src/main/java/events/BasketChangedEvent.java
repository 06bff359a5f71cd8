package events;

/** Posted on the event bus after an item was added to the basket; carries nothing. */
public class BasketChangedEvent {
}
