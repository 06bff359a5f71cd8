package app.checkout;

import java.util.ArrayList;

import app.catalog.ProductSummary;
import app.json.TypeCapture;

/**
 * Defines a type token for a list of products.
 */
public class ProductListTypeToken2 extends TypeCapture<ArrayList<ProductSummary>>{
}
