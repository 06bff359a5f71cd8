package model;

/**
 * The product the product page shows, with its price texts and tags.
 */
public class ResultProduct extends app.model.Product {
    /** The price with two decimals and the currency code, e.g. "12.50 EUR" (in the chosen currency, see BelritoUtils.formatShownPrice). */
    public String getPriceText() {
        // A missing price gives null rather than a formatted zero.
        return price == null ? null : com.belrito.base.util.BelritoUtils.formatShownPrice(price, currencyCode);
    }

    public String getCompareAtPriceText() {
        return compareAtPrice == null ? null : com.belrito.base.util.BelritoUtils.formatShownPrice(compareAtPrice, currencyCode);
    }

    /** The tags joined with commas. */
    public String getTagsAsString() {
        // Never null: no tags gives "". Tags are joined without spaces, e.g. "a,b".
        return tags == null ? "" : String.join(",", tags);
    }
}
