package com.belrito.base.activity;

/**
 * The product being customized: the design tool callback it belongs to.
 */
public class ProductDetailHost {

    public final CustomizeProductDetailActivity.OptionsCallback callback;

    public ProductDetailHost(CustomizeProductDetailActivity.OptionsCallback callback) {
        this.callback = callback;
    }
}
