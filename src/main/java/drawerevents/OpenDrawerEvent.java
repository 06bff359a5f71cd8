package drawerevents;

/** Posted on the event bus to open the menu drawer; carries nothing. */
public class OpenDrawerEvent {
}
