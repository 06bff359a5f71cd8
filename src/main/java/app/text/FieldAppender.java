package app.text;

import app.cart.ProductQueryBuilder;
import app.graphql.QueryHelper;

/** Opens a nested selection: the field name and its bracket; the returned writer fills it (see {@link QueryHelper#appendAndOpen}). */
public final class FieldAppender {
    private FieldAppender() {
    }

    /**
     * Writes into query in place; nothing is returned as a string.
     */
    public static ProductQueryBuilder append(StringBuilder query, String field, char bracket) {
        return QueryHelper.appendAndOpen(query, field, bracket);
    }
}
