package graphql;

/**
 * Base of every storefront query writer: each writes its fields as GraphQL text into the shared
 * builder, so nested writers built on the same builder fill the braces their parent opened.
 */
public abstract class QueryField<T> implements app.querysupport.FieldQuery<T> {
    /**
     * a and queryBuilder are the same builder, so writes through either go into one query.
     */
    public final StringBuilder a;
    public final StringBuilder queryBuilder;

    public QueryField(StringBuilder builder) {
        this.a = builder;
        this.queryBuilder = builder;
    }

    /**
     * Starts a field, with a comma unless it opens the selection or argument list.
     */
    public void b(String field) {
        separate();
        a.append(field);
    }

    /**
     * Opens an inline fragment: "...on typeName{"; the caller closes it.
     */
    public void c(String typeName) {
        separate();
        // The caller must append the closing brace itself.
        a.append("...on ").append(typeName).append('{');
    }

    private void separate() {
        // No comma after an open brace or parenthesis, or at the start: after "{id", adding title
        // gives "{id,title".
        if (a.length() > 0 && a.charAt(a.length() - 1) != '{' && a.charAt(a.length() - 1) != '(') {
            a.append(',');
        }
    }

    public void addField(String field) {
        b(field);
    }

    @Override
    public void startField(String field) {
        b(field);
    }

    /**
     * Writes value as a GraphQL string literal.
     */
    public static void a(StringBuilder builder, String value) {
        builder.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"': builder.append("\\\""); break;
                case '\\': builder.append("\\\\"); break;
                case '\n': builder.append("\\n"); break;
                case '\r': builder.append("\\r"); break;
                case '\t': builder.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        builder.append(String.format("\\u%04x", (int) c));
                    } else {
                        builder.append(c);
                    }
            }
        }
        builder.append('"');
    }

    /**
     * appendQuoted and appendQuotedString are aliases of a.
     */
    public static void appendQuoted(StringBuilder builder, String value) {
        a(builder, value);
    }

    public static void appendQuotedString(StringBuilder builder, String value) {
        a(builder, value);
    }
}
