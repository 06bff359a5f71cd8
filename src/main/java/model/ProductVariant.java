package model;

/**
 * The variant the product page has selected.
 */
public class ProductVariant extends app.model.Variant {
}
