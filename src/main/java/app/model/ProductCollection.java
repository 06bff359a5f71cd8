package app.model;

import io.realm.c1_2;

/**
 * A Shopify collection (id, handle, title, image); opened is set once the user has opened it.
 */
public class ProductCollection extends c1_2 {
    public String id;
    public String handle;
    public String title;
    public String imageUrl;
    public String description;
    public boolean opened;

    public String getId() {
        return id;
    }

    public String getHandle() {
        return handle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * getCategoryId and getCategoryID both return id, so callers see the same value under either
     * name.
     */
    public String getCategoryId() {
        return id;
    }

    public String getCategoryID() {
        return id;
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Only sets opened; nothing in this class clears it again.
     */
    public void markAsOpened() {
        opened = true;
    }
}
