package app.util.date;

/**
 * A storefront call under the name TaskRunnable holds it by.
 */
public interface QueryRequest extends graph.GraphCall {
}
