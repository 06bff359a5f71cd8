package app.query;

/**
 * Writes a field's argument list: "(" before the first argument, "," before the others; the
 * caller closes it with ")" when empty is false.
 */
public class ArgumentList {
    public final StringBuilder builder;
    public boolean empty = true;

    public ArgumentList(StringBuilder builder) {
        this.builder = builder;
    }

    public void a(String name) {
        // The first argument opens the list and later ones are comma-separated, e.g. "first" then
        // "after" writes (first:,after: with the values appended by the caller.
        builder.append(empty ? '(' : ',');
        empty = false;
        builder.append(name).append(':');
    }

    /**
     * Same as a.
     */
    public void addArgument(String name) {
        a(name);
    }
}
