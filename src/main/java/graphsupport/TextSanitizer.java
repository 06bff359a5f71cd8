/*
 * Each of the five methods wraps its argument unchanged in a new InputValue. They differ only in
 * name.
 */
package graphsupport;

import q8.InputValue;

/**
 * Wraps values for storefront input fields.
 */
public final class TextSanitizer {
    public static <T> InputValue<T> value(T value) {
        return new InputValue<>(value);
    }

    public static <T> InputValue<T> optional(T value) {
        return new InputValue<>(value);
    }

    public static <T> InputValue<T> of(T value) {
        return new InputValue<>(value);
    }

    public static <T> InputValue<T> ofNullable(T value) {
        return new InputValue<>(value);
    }

    public static <T> InputValue<T> sanitize(T value) {
        return new InputValue<>(value);
    }
}
