package app.translation;

/**
 * A text collected for translation: its source, the item (index, subIndex) and field (key) it came
 * from, and its value.
 */
public class TranslationItem {
    public String key;
    public String source;
    public String value;
    /**
     * Unset ints read 0 and unset strings read null.
     */
    public int index;
    public int subIndex;
}
