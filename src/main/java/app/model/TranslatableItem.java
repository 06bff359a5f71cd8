/*
 * Holds either a shop locale (locale, name, primary and published flags) or a text to translate
 * (id and value) in one stored record.
 */
package app.model;

import io.realm.c1_2;

/**
 * A shop language (locale) offered for translation, or a text to translate (id and value).
 */
public class TranslatableItem extends c1_2 {
    public String id;
    public String locale;
    public String name;
    public boolean primary;
    /**
     * Defaults to true, so a locale counts as published unless set otherwise.
     */
    public boolean published = true;
    public String value;

    public String getId() {
        return id;
    }

    public String getLocale() {
        return locale;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns primary; setPrimary is what makes a locale the default one.
     */
    public boolean isDefault() {
        return primary;
    }

    public boolean isPublished() {
        return published;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }
}
