package events;

/** Posted on the event bus when the web checkout changed the checkout; carries nothing. */
public class CheckoutUpdateEvent {
}
