package com.belrito.base.util;

/** Constants shared by the screens. */
public final class BelritoConstants {
    /** What a product list page lists. */
    public enum ContentType {
        /**
         * The kinds of content a list page can show.
         */
        PRODUCT, CATEGORY, COLLECTION, BLOG
    }
}
