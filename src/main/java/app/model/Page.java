package app.model;

import io.realm.c1_2;

/**
 * A shop page (or blog page): id, title, description and URL; name is the title.
 */
public class Page extends c1_2 {
    public String id;
    public String title;
    public String description;
    public String url;
    public String handle;

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getHandle() {
        return handle;
    }

    /**
     * Returns the title, since there is no separate name field; setTitle changes what getName
     * returns.
     */
    public String getName() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
