package ia;

/** Stand-in for Kotlin's Ref: the holders v_2 / x_2 under the names Kotlin code writes (Ref.BooleanRef, Ref.ObjectRef). */
public final class Ref {
    private Ref() {
    }

    public static final class BooleanRef extends v_2 {
    }

    public static final class ObjectRef<T> extends x_2<T> {
    }
}
