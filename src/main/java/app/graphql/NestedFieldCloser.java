package app.graphql;

import app.cart.ProductQueryBuilder;

/** Fills and closes a nested selection, then starts the next field (see {@link SelectionWriter#writeSelection}). */
public final class NestedFieldCloser {
    private NestedFieldCloser() {
    }

    /**
     * Pure delegation; close should match the bracket given to NestedFieldOpener.open.
     */
    public static void close(StringBuilder query, ProductQueryBuilder fields, char close, char separator, String next) {
        SelectionWriter.writeSelection(query, fields, close, separator, next);
    }
}
