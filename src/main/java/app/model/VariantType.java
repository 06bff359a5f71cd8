package app.model;

import io.realm.c1_2;
import io.realm.x0_2;

/**
 * An option type of a product (e.g. Size) with its values.
 */
public class VariantType extends c1_2 {
    public String id;
    public String title;
    /**
     * The option's values as plain strings, e.g. S, M, L.
     */
    public x0_2<String> values;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public x0_2<String> getValues() {
        return values;
    }

    /**
     * Same value as getTitle, for callers that ask for a name.
     */
    public String getName() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
