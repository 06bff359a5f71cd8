package graph;

/**
 * A storefront mutation call.
 */
public interface MutationCall extends GraphCall {
}
