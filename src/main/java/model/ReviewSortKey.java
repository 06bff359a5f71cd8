package model;

/**
 * A sort option of the product reviews list.
 */
public class ReviewSortKey {
    public String key;

    /**
     * Stores the key as given; null is not rejected.
     */
    public ReviewSortKey(String key) {
        this.key = key;
    }
}
