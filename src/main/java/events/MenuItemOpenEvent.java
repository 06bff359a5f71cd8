package events;

/** Posted on the event bus to open the cached menu item with this id. */
public class MenuItemOpenEvent {
    /**
     * The id is looked up in the cache by the receiver.
     */
    public final String menuId;

    public MenuItemOpenEvent(String menuId) {
        this.menuId = menuId;
    }
}
