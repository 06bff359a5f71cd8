package events;

/** Posted on the event bus to select the first (home) menu row; carries nothing. */
public class HomeSelectEvent {
}
