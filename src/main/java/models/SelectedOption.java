package models;

import io.realm.c1_2;

/**
 * An option of a variant (name and value, e.g. Size: M).
 */
public class SelectedOption extends c1_2 {
    /**
     * Both are null when unset; the getters return them unchanged.
     */
    public String name;
    public String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
