package model;

import io.realm.c1_2;

/**
 * A product shown in a showcase row.
 */
public class ShowcaseItem extends c1_2 {
    public String id;
    public String title;

    public String getId() {
        return id;
    }
}
