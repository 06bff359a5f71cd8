/*
 * Singleton predicate that, unlike the checkout predicates, accepts any input. Null, a non-success
 * result, or a missing response, data, s() or s().n() all give false; otherwise it returns the
 * negation of s().n().w().
 */
package app.shopify.api;

import app.util.date.QueryResult;
import kotlin.jvm.functions.Function1;

public final class SubscriptionPredicate implements Function1
{
    public static final SubscriptionPredicate INSTANCE = new SubscriptionPredicate();
    
    public SubscriptionPredicate() {
    }
    
    @Override
    public final Object invoke(final Object o) {
        final QueryResult queryResult = (QueryResult)o;
        return queryResult != null && queryResult instanceof QueryResult.QuerySuccess && ((QueryResult.QuerySuccess)queryResult).response != null && ((QueryResult.QuerySuccess)queryResult).response.data != null && ((com.shopify.buy3.b_2.e6_2)((QueryResult.QuerySuccess)queryResult).response.data).s() != null && ((com.shopify.buy3.b_2.e6_2)((QueryResult.QuerySuccess)queryResult).response.data).s().n() != null && !((com.shopify.buy3.b_2.e6_2)((QueryResult.QuerySuccess)queryResult).response.data).s().n().w();
    }
}
