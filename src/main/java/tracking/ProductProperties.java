/*
 * Copies a product's fields into an event payload once, at construction.
 */
package tracking;

import com.belrito.base.util.BelritoUtils;

import graphsupport.AddressInput;
import model.ResultProduct;

/** A viewed product as event "properties". */
public class ProductProperties {
    public String ProductID;
    public String ProductName;
    public String ImageURL;
    public String Brand;
    /**
     * Boxed Double, so these can hold null where a double could not.
     */
    public Double Price;
    public Double CompareAtPrice;
    public String Currency;

    public ProductProperties(ResultProduct product) {
        // ProductID holds only the numeric id, as text, not the full id getId returns.
        ProductID = String.valueOf(BelritoUtils.getNumericId(new AddressInput(product.getId())));
        ProductName = product.getTitle();
        ImageURL = product.getImageUrl();
        Brand = product.getVendor();
        Price = product.getPrice();
        CompareAtPrice = product.getCompareAtPrice();
        Currency = product.getCurrencyCode();
    }
}
