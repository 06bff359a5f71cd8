package functions;

/** A two-argument callback ({@code Object invoke(Object, Object)}), as the Kotlin function type. */
public interface Function2 extends kotlin.jvm.functions.Function2 {
}
