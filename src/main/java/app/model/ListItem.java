package app.model;

import io.realm.c1_2;
import io.realm.x0_2;

/**
 * A product as the lists and the product page cache it; in a list row, type is PRODUCT and
 * productId points at the product.
 */
public class ListItem extends c1_2 {
    public String id;
    /**
     * In a list row this points at the product, while id is the row's own id.
     */
    public String productId;
    public String type;
    public String handle;
    public String title;
    public String description;
    public String vendor;
    public String productType;
    public String imageUrl;
    public String currencyCode;
    public String onlineStoreUrl;
    /**
     * Boxed, so a missing price is null rather than 0 and must be checked before unboxing.
     */
    public Double price;
    public Double compareAtPrice;
    /**
     * Both flags default to false when they are never set.
     */
    public boolean availableForSale;
    public boolean favorite;
    public x0_2<String> tags;
    /** Titles of the collections the product is in. */
    public x0_2<String> collections;
    public x0_2<String> images;
    /** The gallery: images and videos of the product's media, in order. */
    public x0_2<com.belrito.base.adapter.ProductDetailImagePagerAdapter.Media> media;
    public x0_2<Variant> variants;
    public x0_2<VariantType> variantTypes;
    public x0_2<VariantGroup> variantGroups;
    /** The product metafields the query asked for, keyed "namespace.key". */
    public x0_2<KeyValueItem> metafields;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getType() {
        return type;
    }

    public String getHandle() {
        return handle;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getVendor() {
        return vendor;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Double getPrice() {
        return price;
    }

    public Double getCompareAtPrice() {
        return compareAtPrice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public boolean isAvailableForSale() {
        return availableForSale;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public x0_2<String> getTags() {
        return tags;
    }

    public x0_2<String> getCollections() {
        return collections;
    }

    public x0_2<Variant> getVariants() {
        return variants;
    }

    public x0_2<VariantType> getVariantTypes() {
        return variantTypes;
    }

    public x0_2<VariantGroup> getVariantGroups() {
        return variantGroups;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The value of a product metafield, or null. */
    public String getMetafield(String namespace, String key) {
        // Without metafields the lookup returns null, the same result as a missing key.
        if (metafields != null) {
            for (KeyValueItem item : metafields) {
                // The constant-side string calls equals, so an item with a null key cannot throw.
                // For example, namespace "custom" and key "size" match "custom.size". A null
                // namespace gives the text "null.size".
                if ((namespace + "." + key).equals(item.getKey())) {
                    // When the same key appears twice, the first match in list order wins.
                    return item.getValue();
                }
            }
        }
        return null;
    }

    public String getProductType() {
        return productType;
    }
}
