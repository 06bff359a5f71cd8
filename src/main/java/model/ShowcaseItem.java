package model;

import io.realm.c1_2;

/**
 * A showcase as its item loads see it (app.model.Showcase extends it).
 */
public class ShowcaseItem extends c1_2 {
    /**
     * getId returns null until an id is set.
     */
    public String id;
    public String title;

    public String getId() {
        return id;
    }
}
