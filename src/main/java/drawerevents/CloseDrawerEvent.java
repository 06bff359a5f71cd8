package drawerevents;

/** Posted on the event bus to close the menu drawer; carries nothing. */
public class CloseDrawerEvent {
}
