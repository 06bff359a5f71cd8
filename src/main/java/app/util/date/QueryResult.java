package app.util.date;

/**
 * What a storefront call reports: QuerySuccess when an answer arrived (it may still carry GraphQL
 * errors), QueryFailure when the request or the parsing failed.
 */
public abstract class QueryResult<T> {

    /**
     * Success only means an answer was parsed; check response.hasErrors before trusting its data.
     */
    public static final class QuerySuccess<T extends graphql.ResponseObject> extends QueryResult<T> {
        public final QueryResponse<T> response;

        public QuerySuccess(QueryResponse<T> response) {
            this.response = response;
        }
    }

    /**
     * error is whatever the request or parsing threw.
     */
    public static final class QueryFailure<T> extends QueryResult<T> {
        public final Exception error;

        public QueryFailure(Exception error) {
            this.error = error;
        }
    }
}
