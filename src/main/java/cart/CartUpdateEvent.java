package cart;

/** Posted on the event bus to add one unit of the shown product's first variant to the cart. */
public class CartUpdateEvent {
}
