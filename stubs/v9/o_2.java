package v9;

/** Stand-in for Kotlin's Unit as the callers return it. */
public final class o_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
