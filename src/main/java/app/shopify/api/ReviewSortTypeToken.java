package app.shopify.api;

import java.util.ArrayList;

import d6.a_2;
import model.ReviewSortKey;

/**
 * A subclass that captures the generic type ArrayList<ReviewSortKey>. The loader argument is
 * ignored.
 */
public class ReviewSortTypeToken extends a_2<ArrayList<ReviewSortKey>> {
    public ReviewSortTypeToken(AppConfigLoader loader) {}
}
