package model;

import io.realm.c1_2;

/**
 * The author of a blog article.
 */
public class Author extends c1_2 {
    /**
     * Plain fields with no checks; either may be null when unset.
     */
    public String id;
    public String name;
}
