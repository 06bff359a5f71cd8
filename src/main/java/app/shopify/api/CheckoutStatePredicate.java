/*
 * Singleton predicate that casts the input to QuerySuccess and reads the "checkout" field from the
 * response data's o() object. An absent field gives false, a present one the negation of its w().
 */
package app.shopify.api;

import app.util.date.QueryResult;
import kotlin.jvm.functions.Function1;

public final class CheckoutStatePredicate implements Function1
{
    public static final CheckoutStatePredicate INSTANCE = new CheckoutStatePredicate();
    
    public CheckoutStatePredicate() {
    }
    
    @Override
    public final Object invoke(final Object o) {
        final QueryResult.QuerySuccess querySuccess = (QueryResult.QuerySuccess) o;
        if ((com.shopify.buy3.b_2.x0_2)((com.shopify.buy3.b_2.e6_2)querySuccess.response.data).o().e("checkout") != null) {
            return !((com.shopify.buy3.b_2.x0_2)((com.shopify.buy3.b_2.e6_2)querySuccess.response.data).o().e("checkout")).w();
        }
        return Boolean.FALSE;
    }
}
