package events;

/** Posted on the event bus to ask for a menu refresh; carries nothing. */
public class MenuReloadEvent {
}
