package graph;

/**
 * A storefront query call.
 */
public interface QueryCall extends GraphCall, app.util.date.QueryRequest {
}
