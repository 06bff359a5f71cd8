package app.ui.click;

/** Argument checks of the SDK code. */
public final class Validate {
    private Validate() {
    }

    public static void notNull(Object value, String name) {
        if (value == null) {
            // The message names the argument, e.g. Argument 'context' cannot be null.
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
