/*
 * Hands four field names to request.b one after another, so they are added in argument order.
 */
package app.graphql;

public final class FieldListWriter {
    public static void writeFields(com.shopify.buy3.b_2.m3_2 request, String first, String second, String third, String fourth) {
        request.b(first);
        request.b(second);
        request.b(third);
        request.b(fourth);
    }
}
