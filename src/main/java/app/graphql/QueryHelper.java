/*
 * Writes a selection name and its opening bracket into the builder, then returns a new
 * ProductQueryBuilder for the caller to write the selection's fields.
 */
package app.graphql;

import app.cart.ProductQueryBuilder;

public final class QueryHelper {
    public static ProductQueryBuilder appendAndOpen(StringBuilder append, String string, char bracket) {
        ProductQueryBuilder fields = new ProductQueryBuilder();
        append.append(string);
        append.append(bracket);
        return fields;
    }
}
