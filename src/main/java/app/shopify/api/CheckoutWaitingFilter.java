/*
 * Predicate over a query result that ShopifyRequests.submitCheckoutUpdate hands to its retry
 * policy: it answers true only for a successful result whose data holds the nested w().n() object
 * with w() false.
 */
package app.shopify.api;

import app.util.date.QueryResult;
import kotlin.jvm.functions.Function1;

public final class CheckoutWaitingFilter implements Function1 {
    public static final CheckoutWaitingFilter INSTANCE = new CheckoutWaitingFilter();

    @Override
    public final Object invoke(Object o) {
        QueryResult queryResult = (QueryResult) o;
        boolean waiting;
        if (queryResult != null && queryResult instanceof QueryResult.QuerySuccess) {
            QueryResult.QuerySuccess success = (QueryResult.QuerySuccess) queryResult;
            // Each link of the chain is tested for null, and any missing link falls through to the
            // false answer below.
            if (success.response != null && success.response.data != null && ((com.shopify.buy3.b_2.e6_2) success.response.data).w() != null && ((com.shopify.buy3.b_2.e6_2) success.response.data).w().n() != null) {
                waiting = !((com.shopify.buy3.b_2.e6_2) success.response.data).w().n().w();
                return waiting;
            }
        }

        return Boolean.FALSE;
    }
}
