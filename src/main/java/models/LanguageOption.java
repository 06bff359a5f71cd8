package models;

/**
 * A language the store offers: its code (e.g. "en") and name.
 */
public class LanguageOption {
    /**
     * Gson fills these by name from the languages JSON in StoreConfig.getLanguages.
     */
    public String code;
    public String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
