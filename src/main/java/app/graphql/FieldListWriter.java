package app.graphql;

public final class FieldListWriter {
    /**
     * Adds the four fields in the order given.
     */
    public static void writeFields(com.shopify.buy3.b_2.m3_2 request, String st, String st2, String st3, String st4) {
        request.b(st);
        request.b(st2);
        request.b(st3);
        request.b(st4);
    }
}
