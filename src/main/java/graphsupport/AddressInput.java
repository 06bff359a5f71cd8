package graphsupport;

/**
 * The storefront GraphQL ID as the requests and every getId() hand it out; id and a hold the same
 * string as value.
 */
public class AddressInput extends graphql.NodeId {
    /**
     * id, a and value always hold the same string.
     */
    public final String id;
    public final String a;

    public AddressInput(String id) {
        super(id);
        this.id = id;
        this.a = id;
    }
}
