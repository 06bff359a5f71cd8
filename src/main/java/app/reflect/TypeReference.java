package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Captures the generic type written in an anonymous subclass, for Gson: {@code new TypeReference<List<X>>() {}.type} (also {@code .b}). */
public abstract class TypeReference<T> {
    public final Type type;
    /** The same type, under the name some readers use. */
    public final Type b;

    protected TypeReference() {
        this.type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        this.b = type;
    }
}
