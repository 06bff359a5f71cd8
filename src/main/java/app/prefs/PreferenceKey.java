package app.prefs;

/** Keys of the app's preferences; the key string is the constant's text ("token"). */
public enum PreferenceKey {
    AUTH_TOKEN("token");

    public final String key;

    PreferenceKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return key;
    }
}
