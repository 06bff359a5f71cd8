/*
 * Wraps a GraphQL ID string. Equality and hash use that string, so value must not be null for
 * equals or hashCode.
 */
package graphql;

/**
 * A storefront GraphQL ID.
 */
public class NodeId {
    public final String value;

    public NodeId(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NodeId && value.equals(((NodeId) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
