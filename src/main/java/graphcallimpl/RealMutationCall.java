package graphcallimpl;

/**
 * A storefront mutation call under the name ViewClickHandler casts it to.
 */
public interface RealMutationCall extends graph.MutationCall {
}
