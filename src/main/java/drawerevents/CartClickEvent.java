package drawerevents;

/** Posted on the event bus to press the main screen's cart button; carries nothing. */
public class CartClickEvent {
}
