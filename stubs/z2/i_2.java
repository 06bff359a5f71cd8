package z2;

/** Stand-in for Google's transport TransportContext: backend name, extras and priority. */
public final class i_2 {
    /** Event priorities. */
    public enum Priority { DEFAULT, VERY_LOW, HIGHEST }

    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    i_2(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    /** A new builder (of the kind the store casts to). */
    public static a_2 a() {
        return new b_2.b_3();
    }

    public String b() {
        return backendName;
    }

    public Priority d() {
        return priority;
    }

    /** Builder: b() backend name, c() priority, field b the extras; a() builds. */
    public static class a_2 {
        public String name;
        public byte[] b;
        public Priority priority = Priority.DEFAULT;

        public a_2 b(String name) {
            this.name = name;
            return this;
        }

        public a_2 c(Priority priority) {
            this.priority = priority;
            return this;
        }

        public i_2 a() {
            // A null backend name builds here; the library's builder throws IllegalStateException.
            return new i_2(name, b, priority);
        }
    }
}
