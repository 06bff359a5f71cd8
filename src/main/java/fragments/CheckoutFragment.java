package fragments;

import app.queries.CheckoutFieldsDefinition;

/**
 * The buyer identity selection of CheckoutBasicQueryBuilder (app.queries.CheckoutFieldsDefinition).
 */
public final class CheckoutFragment {
    /**
     * The same instance as CheckoutFieldsDefinition.INSTANCE, not a copy.
     */
    public static final CheckoutFieldsDefinition INSTANCE = CheckoutFieldsDefinition.INSTANCE;
}
