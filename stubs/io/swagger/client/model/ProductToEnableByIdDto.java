package io.swagger.client.model;

/** Stand-in for the generated swagger model: a product to enable for Zakeke customizing. */
public class ProductToEnableByIdDto {
    private String productId;

    public void a(String productId) { this.productId = productId; }
}
