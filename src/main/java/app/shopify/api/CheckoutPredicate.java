/*
 * Singleton predicate that casts the input to QuerySuccess and follows n().n() from the response
 * data. It returns false when that value is null, otherwise the negation of its w().
 */
package app.shopify.api;

import app.util.date.QueryResult;
import kotlin.jvm.functions.Function1;

public final class CheckoutPredicate implements Function1
{
    public static final CheckoutPredicate INSTANCE = new CheckoutPredicate();
    
    public CheckoutPredicate() {
    }
    
    @Override
    public final Object invoke(final Object o) {
        final QueryResult.QuerySuccess querySuccess = (QueryResult.QuerySuccess) o;
        if (((com.shopify.buy3.b_2.e6_2)querySuccess.response.data).n().n() != null) {
            return !((com.shopify.buy3.b_2.e6_2)querySuccess.response.data).n().n().w();
        }
        return Boolean.FALSE;
    }
}
