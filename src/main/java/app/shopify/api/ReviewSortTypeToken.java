package app.shopify.api;

import java.util.ArrayList;
import model.ReviewSortKey;

/** Captures the cached review sort list type for Gson; the loader argument is unused. */
public class ReviewSortTypeToken extends app.reflect.TypeReference<ArrayList<ReviewSortKey>> {
    public ReviewSortTypeToken(AppConfigLoader loader) {
    }
}
