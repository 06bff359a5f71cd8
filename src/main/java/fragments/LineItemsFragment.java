package fragments;

import app.queries.LineItemFieldsDefinition;

/**
 * The line items selection of CheckoutBasicQueryBuilder (app.queries.LineItemFieldsDefinition).
 */
public final class LineItemsFragment {
    /**
     * The same instance as LineItemFieldsDefinition.INSTANCE, not a copy.
     */
    public static final LineItemFieldsDefinition INSTANCE = LineItemFieldsDefinition.INSTANCE;
}
