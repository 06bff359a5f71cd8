package model;

import io.realm.c1_2;

/**
 * A tag of a blog article.
 */
public class Tag extends c1_2 {
    /**
     * The tag's text; null when unset.
     */
    public String value;
}
