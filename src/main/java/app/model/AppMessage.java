package app.model;

import io.realm.c1_2;

/**
 * A message from the backend shown in the app; read tells whether the user has seen it.
 */
public class AppMessage extends c1_2 {
    public String id;
    public String date;
    public String text;
    public String type;
    /**
     * There is no setter, so code that marks the message seen assigns this field directly.
     */
    public boolean read;

    public boolean isRead() {
        return read;
    }
}
