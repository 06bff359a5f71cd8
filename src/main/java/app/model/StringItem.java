package app.model;

import io.realm.c1_2;

/**
 * A single string kept in a stored list.
 */
public class StringItem extends c1_2 {
    /**
     * Null until it is set; ForceUpdateConfig keeps one version string per item.
     */
    public String value;
}
