package events;

/** Posted on the event bus to rebuild the menu from the cache; carries nothing. */
public class MenuRefreshEvent {
}
