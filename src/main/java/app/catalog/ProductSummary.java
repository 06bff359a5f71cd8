package app.catalog;

/**
 * A preorder entry as the preorder list type reads it.
 */
public class ProductSummary extends preorder.Preorder {
}
