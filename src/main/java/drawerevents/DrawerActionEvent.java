package drawerevents;

/** Posted on the event bus for a drawer action; carries nothing. */
public class DrawerActionEvent {
}
