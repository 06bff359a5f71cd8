package events;

/** Posted on the event bus to have the cart screens reload the basket; carries nothing. */
public class CartRefreshEvent {
}
