package app.model;

import io.realm.c1_2;

/**
 * One value of a product option (e.g. M).
 */
public class VariantInfo extends c1_2 {
    public String id;
    public String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The shown title can be replaced while the id stays the same.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
