package app.util.date;

import java.util.List;

/**
 * A parsed GraphQL answer: data (null when absent) and the errors list.
 */
public class ResultWrapper<T extends graphql.ResponseObject> {
    public final T data;
    public final List<graphql.ResponseError> errors;
    public final boolean hasErrors;

    public ResultWrapper(T data, List<graphql.ResponseError> errors) {
        this.data = data;
        this.errors = errors;
        // Fixed at construction: a null errors list throws here, and later changes to the list
        // don't update it.
        this.hasErrors = !errors.isEmpty();
    }
}
