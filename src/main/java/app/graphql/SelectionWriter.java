/*
 * Lets fields write its selection through an a2_2 wrapping the builder, then appends the closing
 * bracket, a separator and the next field name.
 */
package app.graphql;

import app.cart.ProductQueryBuilder;

public final class SelectionWriter {
    public static void writeSelection(StringBuilder append, ProductQueryBuilder fields, char close, char separator, String string) {
        fields.a(new com.shopify.buy3.b_2.a2_2(append));
        append.append(close);
        append.append(separator);
        append.append(string);
    }
}
