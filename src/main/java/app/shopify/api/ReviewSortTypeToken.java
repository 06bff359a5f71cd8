/*
 * Gson type token for an ArrayList of ReviewSortKey; the loader argument is ignored.
 */
package app.shopify.api;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import model.ReviewSortKey;

public class ReviewSortTypeToken extends TypeToken<ArrayList<ReviewSortKey>> {
    public ReviewSortTypeToken(AppConfigLoader loader) {}
}
