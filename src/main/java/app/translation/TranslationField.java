package app.translation;

/**
 * A text sent for translation: which item (type, index/itemIndex, optionIndex/valueIndex) and field
 * (key) it belongs to, and its value.
 */
public class TranslationField {
    public String key;
    public String type;
    public String value;
    /**
     * Ints default to 0, so an unset index reads as the first item.
     */
    public int index;
    public int itemIndex;
    public int optionIndex;
    public int valueIndex;
}
