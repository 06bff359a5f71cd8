package app.model;

import io.realm.c1_2;
import io.realm.x0_2;

/**
 * A collection (category) with the list rows loaded for it.
 */
public class ItemCollection extends c1_2 {
    public String id;
    public String title;
    public String handle;
    /**
     * A raw list type; setItems replaces the whole list reference instead of adding to it.
     */
    public x0_2 items;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getHandle() {
        return handle;
    }

    public void setItems(x0_2 items) {
        this.items = items;
    }
}
