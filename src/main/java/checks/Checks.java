/*
 * Two static helpers: one throws a NullPointerException that names a null argument, the other
 * tests equality and counts two nulls as equal.
 */
package checks;

/** Argument checks of the SDK code. */
public final class Checks {
    private Checks() {
    }

    public static void checkValueNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
