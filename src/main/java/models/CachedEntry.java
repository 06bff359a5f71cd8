package models;

import io.realm.c1_2;

/**
 * A cached content text stored by id.
 */
public class CachedEntry extends c1_2 {
    /**
     * content is null until set. getContent returns it unchanged.
     */
    public String id;
    public String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
