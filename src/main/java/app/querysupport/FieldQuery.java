package app.querysupport;

/**
 * A query writer seen only by the fields it can start; graphql.QueryField implements it.
 */
public interface FieldQuery<T> {
    /**
     * Starts the named field on the writer.
     */
    void startField(String field);
}
