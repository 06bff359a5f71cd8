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
}
