package app.json;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Captures the generic type of a subclass such as {@code extends TypeCapture<ArrayList<X>>}, for Gson (read from {@link #b}). */
public abstract class TypeCapture<T> {
    public final Type b;

    protected TypeCapture() {
        // Needs a direct subclass with a type argument; a raw subclass throws ClassCastException.
        this.b = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
