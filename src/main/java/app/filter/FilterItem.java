package app.filter;

/**
 * A filter selected for the outside search services: key, value and type (review_ratings shows the
 * exact rating when showExactRating).
 */
public class FilterItem {
    public String key;
    public String value;
    public String type;
    public boolean showExactRating;
    /** A filter of a search answer's filter tree: its name, its values, its range. */
    public String label;
    /**
     * Created empty and never replaced; add values to it rather than assigning.
     */
    public final java.util.ArrayList<filtermodel.FilterValue> values = new java.util.ArrayList<>();
    /**
     * Both bounds stay 0 until set.
     */
    public double min, max;
}
