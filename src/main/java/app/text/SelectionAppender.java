package app.text;

import app.cart.ProductQueryBuilder;
import app.graphql.SelectionWriter;

/** Fills and closes a nested selection, then starts the next field (see {@link SelectionWriter#writeSelection}). */
public final class SelectionAppender {
    private SelectionAppender() {
    }

    /**
     * close must pair with the bracket FieldAppender.append opened this selection with.
     */
    public static void append(StringBuilder query, ProductQueryBuilder fields, char close, char separator, String next) {
        SelectionWriter.writeSelection(query, fields, close, separator, next);
    }
}
