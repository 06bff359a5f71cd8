package model;

/**
 * A product converted from a storefront product node.
 */
public class ProductEntity extends ResultProduct {
}
