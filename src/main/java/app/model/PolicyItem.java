/*
 * Holds a policy page's title and URL as public fields, with matching getters and setters that add
 * no checks.
 */
package app.model;

import io.realm.c1_2;

/**
 * A shop policy page (title and URL).
 */
public class PolicyItem extends c1_2 {
    public String title;
    public String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
