package entries;

/**
 * A line item attribute entry: its key and value, the line index and type.
 */
public class FieldEntry {
    /**
     * key and value are the attribute pair; index places it among lines.
     */
    public String key;
    public String value;
    public String type;
    public int index;
}
