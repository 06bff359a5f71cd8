package app.parser;

import app.model.ListItem;
import java.io.Reader;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the answers of the outside search services: the products of a results page (SearchSpring
 * "results" or Boost Commerce "products"), its filter tree and paging, and the wait hint of a log upload answer.
 */
public final class JsonParser {
    private JsonParser() {
    }

    /** The products of a search answer, as list items (product ids in the storefront's gid form); null for none. */
    public static ArrayList<ListItem> parseItems(JSONObject response) {
        // A SearchSpring answer carries "results"; when it is absent, the answer is read as Boost
        // Commerce's "products".
        JSONArray results = response.optJSONArray("results");
        boolean boost = results == null;
        if (boost) {
            results = response.optJSONArray("products");
        }
        if (results == null) {
            // Null means neither array was present; an empty array gives an empty list.
            return null;
        }
        ArrayList<ListItem> items = new ArrayList<>();
        for (int i = 0; i < results.length(); i++) {
            JSONObject r = results.optJSONObject(i);
            // Entries that are not objects are skipped.
            if (r == null) {
                continue;
            }
            ListItem item = new ListItem();
            String id = boost ? r.optString("id") : r.optString("uid");
            item.id = "gid://shopify/Product/" + id;
            item.productId = item.id;
            item.type = "PRODUCT";
            item.title = boost ? r.optString("title") : r.optString("name");
            item.handle = r.optString("handle", null);
            // Vendor falls back to brand, then null.
            item.vendor = r.optString("vendor", r.optString("brand", null));
            // Boost reads images_info.src; SearchSpring prefers thumbnailImageUrl, then imageUrl.
            item.imageUrl = boost ? r.optJSONObject("images_info") == null ? null : r.optJSONObject("images_info").optString("src", null)
                    : r.optString("thumbnailImageUrl", r.optString("imageUrl", null));
            String price = r.optString(boost ? "price_min" : "price", null);
            // Only null and empty map to null; any other text goes to Double.valueOf, which throws
            // NumberFormatException when it is not a number.
            item.price = price == null || price.isEmpty() ? null : Double.valueOf(price);
            JSONArray tags = r.optJSONArray("tags");
            if (tags != null) {
                // Tags stay unset when the answer has none.
                item.tags = new io.realm.x0_2<>();
                for (int t = 0; t < tags.length(); t++) item.tags.add(tags.optString(t));
            }
            items.add(item);
        }
        return items;
    }

    /**
     * The filter tree of a search answer (Boost Commerce "filter.options", Searchspring "facets"): one filter a
     * group, its key the one the search URL takes (filterOptionId, field), its type the page that shows it:
     * collection, swatch (colours), range (with min and max) or list.
     */
    public static ArrayList<app.filter.FilterItem> parseFilters(JSONObject response) {
        JSONObject filter = response.optJSONObject("filter");
        boolean boost = filter != null;
        JSONArray options = boost ? filter.optJSONArray("options") : response.optJSONArray("facets");
        ArrayList<app.filter.FilterItem> filters = new ArrayList<>();
        // A missing options array yields an empty list, never null.
        for (int i = 0; options != null && i < options.length(); i++) {
            JSONObject option = options.optJSONObject(i);
            app.filter.FilterItem item = new app.filter.FilterItem();
            item.key = option.optString(boost ? "filterOptionId" : "field");
            item.label = option.optString("label", item.key);
            String display = option.optString(boost ? "displayType" : "display");
            // The collection check comes first, so a collection filter displayed as a swatch still
            // gets the collection type. Any unknown display falls back to list.
            item.type = "collection".equals(option.optString("filterType")) || "collection_id".equals(item.key) ? "collection"
                    : display.equals("swatch") || display.equals("palette") ? "swatch"
                    : display.equals("range") || display.equals("slider") ? "range" : "list";
            JSONArray values = option.optJSONArray("values");
            for (int v = 0; values != null && v < values.length(); v++) {
                JSONObject value = values.optJSONObject(v);
                filtermodel.FilterValue choice = new filtermodel.FilterValue();
                // Each value repeats its group's key.
                choice.key = item.key;
                choice.value = value.optString(boost ? "key" : "value");
                choice.label = value.optString("label", choice.value);
                choice.count = value.optInt(boost ? "doc_count" : "count");
                item.values.add(choice);
            }
            // Boost sends range bounds as a "values" object with min and max, SearchSpring as a
            // two-item "range" array. A list filter's "values" is an array, so it leaves min and
            // max unset. A missing bound reads as NaN.
            JSONObject bounds = option.optJSONObject("values");
            JSONArray range = option.optJSONArray("range");
            if (bounds != null || range != null) {
                item.min = bounds != null ? bounds.optDouble("min") : range.optDouble(0);
                item.max = bounds != null ? bounds.optDouble("max") : range.optDouble(1);
            }
            filters.add(item);
        }
        return filters;
    }

    /** The page after {@code currentPage}: from the answer's pagination, or from the product total at the page size. */
    public static PageInfo parsePageInfo(JSONObject response, int currentPage) {
        JSONObject pagination = response.optJSONObject("pagination");
        if (pagination != null) {
            // A missing nextPage reads as 0, meaning there is no further page.
            return new PageInfo(pagination.optInt("currentPage", currentPage), pagination.optInt("nextPage", 0));
        }
        JSONArray products = response.optJSONArray("products");
        int total = response.optInt("total_product", 0);
        int pageSize = products == null ? 0 : products.length();
        // This page's product count is taken as the page size. E.g. page 2 with 24 products and a
        // total of 60: 48 < 60, so the next page is 3. An empty page always ends paging.
        boolean more = pageSize > 0 && currentPage * pageSize < total;
        return new PageInfo(currentPage, more ? currentPage + 1 : 0);
    }

    /** A log upload answer: the wait before the next upload ("nextRequestWaitMillis", 0 when absent). */
    public static Object parse(Reader reader) throws java.io.IOException {
        StringBuilder text = new StringBuilder();
        char[] buffer = new char[1024];
        // Reads the whole answer into memory before parsing.
        for (int n; (n = reader.read(buffer)) > 0; ) {
            text.append(buffer, 0, n);
        }
        long waitMillis;
        try {
            waitMillis = new JSONObject(text.toString()).optLong("nextRequestWaitMillis", 0L);
        } catch (org.json.JSONException e) {
            // An answer that is not JSON counts as no wait.
            waitMillis = 0L;
        }
        return new y2.JsonValue(waitMillis);
    }
}
