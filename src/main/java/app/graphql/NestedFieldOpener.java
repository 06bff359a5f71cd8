package app.graphql;

import app.cart.ProductQueryBuilder;

/** Opens a nested selection: the field name and its bracket; the returned writer fills it (see {@link QueryHelper#appendAndOpen}). */
public final class NestedFieldOpener {
    private NestedFieldOpener() {
    }

    /**
     * Pair each open with a NestedFieldCloser.close that uses the matching closing bracket.
     */
    public static ProductQueryBuilder open(StringBuilder query, String field, char bracket) {
        return QueryHelper.appendAndOpen(query, field, bracket);
    }
}
