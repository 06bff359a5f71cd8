package app.functions;

/** A function of one argument (a result handler or filter), as the GraphQL calls take it: {@code Object invoke(Object)}. */
public interface Function1 extends kotlin.jvm.functions.Function1 {
}
