package ia;

/** Stand-in for the Kotlin runtime's null-check and string helpers (obfuscated Intrinsics) as the app calls them. */
public final class l_2 {
    private l_2() {
    }

    /** A value an expression gave must not be null. */
    public static void d(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** A parameter must not be null. */
    public static void e(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static void f(Object value, String paramName) {
        e(value, paramName);
    }

    public static String k(String text, Object value) {
        return text + value;
    }
}
