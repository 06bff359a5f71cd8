/*
 * Lists the fields a product variant query selects: each field name goes through variant.b, and
 * fields with sub-fields are followed at once by their literal selection in braces on variant.a.
 */
package queries;

/**
 * The variant fields a product's variants are read with.
 */
public final class VariantFieldsDefinition implements com.shopify.buy3.b_2.b8_2 {
    public static final VariantFieldsDefinition PRODUCT_VARIANT_ATTRIBUTES = new VariantFieldsDefinition();

    public void a(com.shopify.buy3.b_2.a8_2 variant) {
        variant.b("title");
        variant.b("availableForSale");
        variant.b("quantityAvailable");
        variant.b("sku");
        variant.b("requiresShipping");
        variant.b("priceV2");
        variant.a.append("{amount,currencyCode}");
        variant.b("compareAtPriceV2");
        variant.a.append("{amount,currencyCode}");
        variant.b("selectedOptions");
        variant.a.append("{name,value}");
        variant.b("image");
        variant.a.append('{');
        // The image selection is written by a w4_2 over the same builder, so the braces around it
        // are appended by hand, in this order.
        com.shopify.buy3.b_2.w4_2 image = new com.shopify.buy3.b_2.w4_2(variant.a);
        image.d();
        image.b("id");
        variant.a.append('}');
    }
}
