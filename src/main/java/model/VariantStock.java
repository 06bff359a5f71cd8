package model;

/**
 * Whether any variant of the shown product has a stock message.
 */
public class VariantStock {
    /**
     * Defaults to false, so there is no stock message until this is set.
     */
    public boolean hasStockInfo;
}
