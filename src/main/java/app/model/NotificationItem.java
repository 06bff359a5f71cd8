/*
 * Read-only view of a stored notification: every field is public, and each getter returns its
 * field unchanged.
 */
package app.model;

import io.realm.c1_2;

/**
 * A push notification kept in the notification list.
 */
public class NotificationItem extends c1_2 {
    public String id;
    public String title;
    public String body;
    public String type;
    public String date;
    public String link;
    /**
     * Defaults to false, so a notification counts as unread until this field is set to true.
     */
    public boolean read;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public String getLink() {
        return link;
    }

    public boolean isRead() {
        return read;
    }
}
