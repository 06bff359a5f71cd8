package q8;

/**
 * A value given to a storefront input field: a and value hold it, h tells that it was given (a
 * field left null is not sent).
 */
public final class InputValue<T> {
    public final T a;
    public final T value;
    public final boolean h;

    public InputValue(T value) {
        // A value built this way always counts as given, even when it is null.
        this(value, true);
    }

    public InputValue(T value, boolean h) {
        // a and value always hold the same object.
        this.a = value;
        this.value = value;
        this.h = h;
    }
}
