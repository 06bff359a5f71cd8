package app.util.date;

import java.util.List;

/**
 * The answer a successful storefront call carries.
 */
public class QueryResponse<T extends graphql.ResponseObject> extends ResultWrapper<T> {
    /**
     * errors must not be null, because ResultWrapper calls isEmpty on it.
     */
    public QueryResponse(T data, List<graphql.ResponseError> errors) {
        super(data, errors);
    }
}
