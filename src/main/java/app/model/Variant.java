/*
 * Holds one product variant as a stored record with public fields and plain getters, giving its
 * id, product, title, prices, stock and selected options.
 */
package app.model;

import io.realm.c1_2;
import io.realm.x0_2;

/**
 * A product variant: id, title, price, stock and the options that select it.
 */
public class Variant extends c1_2 {
    public String id;
    public String productId;
    public String title;
    public String currencyCode;
    public String imageUrl;
    public String stockMessage;
    public String sku;
    /**
     * Both prices are boxed Doubles, so a missing price is null rather than zero, and callers must
     * check before unboxing.
     */
    public Double price;
    public Double compareAtPrice;
    /**
     * Null means the quantity is unknown, which is distinct from 0 (none left); the same holds for
     * quantityLimit.
     */
    public Integer quantityAvailable;
    public Integer quantityLimit;
    /**
     * Defaults to false until a value is stored.
     */
    public boolean availableForSale;
    public x0_2<models.SelectedOption> selectedOptions;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public Double getPrice() {
        return price;
    }

    public Double getCompareAtPrice() {
        return compareAtPrice;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getStockMessage() {
        return stockMessage;
    }

    public Integer getQuantityAvailable() {
        return quantityAvailable;
    }

    public Integer getQuantityLimit() {
        return quantityLimit;
    }

    public boolean isAvailableForSale() {
        return availableForSale;
    }

    public x0_2<models.SelectedOption> getSelectedOptions() {
        return selectedOptions;
    }
}
