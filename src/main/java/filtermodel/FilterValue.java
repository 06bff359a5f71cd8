package filtermodel;

/**
 * A value of a search filter the user selected: its label, value and count.
 */
public class FilterValue {
    public String key;
    public String label;
    public String value;
    /**
     * count is the number of matches the filter reported for this value.
     */
    public int count;

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public int getCount() {
        return count;
    }
}
