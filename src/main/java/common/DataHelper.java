/*
 * Saving is handed to CacheHelper, and the three prepare methods sort in place by title, ignoring
 * case. String.valueOf turns a null title into the text "null", which then sorts among the n's.
 * Collections.sort is stable, so equal titles keep their order. For example, "apple", "Banana",
 * "avocado" becomes apple, avocado, Banana.
 */
package common;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.checkout.CacheHelper;
import app.model.ListItem;
import app.model.MenuItem;
import app.model.ProductCollection;
import app.shopify.api.ResultCallback;

/** Saving fetched collections, and the ordering steps lists get before they are shown (by title). */
public final class DataHelper {
    private DataHelper() {
    }

    public static void saveCollections(List collections, ResultCallback callback) {
        CacheHelper.saveCategories(collections, callback);
    }

    public static void prepareProducts(List<ListItem> products) {
        Collections.sort(products, Comparator.comparing(p -> String.valueOf(p.getTitle()), String.CASE_INSENSITIVE_ORDER));
    }

    public static void prepareCollections(List<ProductCollection> collections) {
        Collections.sort(collections, Comparator.comparing(c -> String.valueOf(c.getTitle()), String.CASE_INSENSITIVE_ORDER));
    }

    public static void prepareMenus(List<MenuItem> menus) {
        Collections.sort(menus, Comparator.comparing(m -> String.valueOf(m.getTitle()), String.CASE_INSENSITIVE_ORDER));
    }
}
