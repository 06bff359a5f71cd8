package graph;

import kotlin.jvm.functions.Function1;

/**
 * A storefront call; enqueue sends it on a background thread and hands the QueryResult to the
 * callback there.
 */
public interface GraphCall {
    void enqueue(Function1 callback);
}
