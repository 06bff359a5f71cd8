package app.model;

import io.realm.c1_2;

/**
 * A key with a text value (a JSON text for values that are not simple).
 */
public class KeyValueItem extends c1_2 {
    /**
     * ListItem.getMetafield matches this against "namespace.key", so stored keys must keep that
     * dotted form.
     */
    public String key;
    public String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
