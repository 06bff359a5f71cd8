/*
 * Null checks that throw with the offending name, plus null-tolerant equality.
 */
package app.runtime;

/** The null checks and equality the compiled Kotlin code calls. */
public final class KotlinIntrinsics {
    private KotlinIntrinsics() {
    }

    /**
     * Throws IllegalArgumentException, while the parameter checks below throw NullPointerException
     * instead.
     */
    public static void checkArgumentNotNull(Object value, String name) {
        if (value == null) {
            throw new IllegalArgumentException("Argument " + name + " must not be null");
        }
    }

    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        checkParameterNotNull(value, name);
    }

    /**
     * Null equals only null; otherwise a.equals(b) decides, so an asymmetric equals makes argument
     * order matter.
     */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
