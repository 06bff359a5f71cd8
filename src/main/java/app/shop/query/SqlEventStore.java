package app.shop.query;

/** The SQLite event store's named parts: its row functions and the metadata kept per event. */
public final class SqlEventStore {
    private SqlEventStore() {
    }

    /** A function over a database or cursor (as {@link s_2.b_2}). */
    public interface Function extends s_2.b_2 {
    }

    /** One metadata entry of an event: name and value. */
    public static final class Metadata {
        public final String name;
        public final String value;

        /**
         * The third argument is accepted but not stored.
         */
        public Metadata(String name, String value, Object unused) {
            this.name = name;
            this.value = value;
        }
    }
}
