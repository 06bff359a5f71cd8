package app.graphql;

/**
 * Logging categories; CACHE covers the file cache's trim messages.
 */
public enum g0_2 {
    /**
     * The only category; cache trim messages are logged under it.
     */
    CACHE
}
