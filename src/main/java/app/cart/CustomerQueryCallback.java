/*
 * Kotlin callback given a QueryResult. It takes the customer object from a successful, error-free
 * response and saves its fields through BelritoUtils, or logs the failure against the original
 * query; either way it returns Unit.
 */
package app.cart;

import app.shopify.api.ErrorLogger;
import app.util.date.QueryResult;
import com.belrito.base.util.BelritoUtils;
import graphql.ResponseObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stores the signed-in customer's details (id, names, email, phone) from the customer query; a failed query is logged. */
public final class CustomerQueryCallback implements Function1 {
    public final com.shopify.buy3.b_2.e8_2 query;

    public CustomerQueryCallback(com.shopify.buy3.b_2.e8_2 query) {
        this.query = query;
    }

    @Override
    public Object invoke(Object value) {
        QueryResult result = (QueryResult) value;
        ResponseObject customer = null;
        // All three checks must pass: the result is a QuerySuccess, its response has no errors,
        // and its data is non-null. Any miss leaves customer null.
        if (result instanceof QueryResult.QuerySuccess && !((QueryResult.QuerySuccess) result).response.hasErrors
                && ((QueryResult.QuerySuccess) result).response.data != null) {
            customer = (ResponseObject) ((ResponseObject) ((QueryResult.QuerySuccess) result).response.data).get("customer");
        }
        // A null customer covers both a failed query and a success whose data holds no customer
        // entry. Both are logged with the query and the result, and nothing is saved.
        if (customer == null) {
            ErrorLogger.log(query, result, "Shopify", "getCustomer", null);
            return Unit.INSTANCE;
        }
        // The id goes through String.valueOf, so an absent id arrives as the text "null". The
        // name, email and phone are cast to String and may be null.
        BelritoUtils.saveCustomer(String.valueOf(customer.get("id")), (String) customer.get("firstName"),
                (String) customer.get("lastName"), (String) customer.get("email"), (String) customer.get("phone"));
        return Unit.INSTANCE;
    }
}
