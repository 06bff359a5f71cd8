package ia;

/** Stand-in for the Kotlin runtime's shared object holder (obfuscated Ref.ObjectRef). */
public class x_2<T> {
    public T element;
}
