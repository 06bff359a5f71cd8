package events;

import app.model.MenuItem;

/** Posted on the event bus when a child row of a menu group is tapped. */
public class MenuChildSelectEvent {
    /**
     * Carries the tapped child row itself, not its id or position.
     */
    public final MenuItem menuItem;

    public MenuChildSelectEvent(MenuItem menuItem) {
        this.menuItem = menuItem;
    }
}
