/*
 * Singleton predicate over a query result that must be a QuerySuccess. It reads the "checkout"
 * field of the response data's q() object and returns the negation of that field's w(), or false
 * when the field is absent.
 */
package app.shopify.api;

import app.util.date.QueryResult;
import kotlin.jvm.functions.Function1;

public final class CheckoutAvailablePredicate implements Function1
{
    public static final CheckoutAvailablePredicate INSTANCE;
    
    static {
        INSTANCE = new CheckoutAvailablePredicate();
    }
    
    public CheckoutAvailablePredicate() {
    }
    
    @Override
    public final Object invoke(final Object o) {
        final QueryResult.QuerySuccess querySuccess = (QueryResult.QuerySuccess) o;
        if ((com.shopify.buy3.b_2.x0_2)((com.shopify.buy3.b_2.c7_2)((com.shopify.buy3.b_2.d8_2)querySuccess.response.data).q()).e("checkout") != null) {
            return !((com.shopify.buy3.b_2.x0_2)((com.shopify.buy3.b_2.c7_2)((com.shopify.buy3.b_2.d8_2)querySuccess.response.data).q()).e("checkout")).w();
        }
        return Boolean.FALSE;
    }
}
