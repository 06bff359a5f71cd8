package handlers;

/** A result callback of the storefront calls: the graph client invokes it with the QueryResult. */
public interface ResultHandler extends kotlin.jvm.functions.Function1 {
}
