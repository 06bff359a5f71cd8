package model;

import io.realm.c1_2;

/**
 * An info block of the product page; each source reads a product field or metafield (sourceType
 * METAFIELD or PAGEREF_METAFIELD).
 */
public class ProductInfoBlock extends c1_2 {
    public String id;
    public String title;
    /**
     * Either source may be null. The getters return it unchanged, so callers must check it before
     * reading its fields.
     */
    public Source primarySource;
    public Source secondarySource;

    public Source getPrimarySource() {
        return primarySource;
    }

    public Source getSecondarySource() {
        return secondarySource;
    }

    /** Where a block's text comes from. */
    public static class Source extends c1_2 {
        /**
         * Plain text, not an enum, so an unknown type is stored as given.
         */
        public String sourceType;
        public String namespace;
        public String key;

        public String getSourceType() {
            return sourceType;
        }

        public String getNamespace() {
            return namespace;
        }

        public String getKey() {
            return key;
        }
    }
}
