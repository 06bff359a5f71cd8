package r1;

/** Writes a quoted string value, then the separator and the next field name. */
public final class ValueWriter {
    public static void appendValue(String value, StringBuilder sb, String separator, String nextField) {
        // Nothing is written before the value, so callers add any leading text.
        graphql.QueryField.appendQuoted(sb, value);
        sb.append(separator);
        sb.append(nextField);
    }
}
