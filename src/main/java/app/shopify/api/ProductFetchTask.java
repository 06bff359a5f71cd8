/*
 * Handles a product query result on whichever thread runs it, converting query products to the
 * app's Product model and saving them through CacheHelper. The type field chooses between a single
 * product read through q(), a single product read from the "product" field, and a list. A result
 * is usable when it is a QuerySuccess without errors, or one whose errors
 * AppConfigLoader.isAccessDenied accepts. Failures end in callback.onResult(false). Converted
 * products are saved, with a wrapper around the listener, after a call to io.realm.n0_2.b0().
 */
package app.shopify.api;

import java.util.ArrayList;

import com.shopify.buy3.b_2.d8_2;
import com.shopify.buy3.b_2.e8_2;
import com.shopify.buy3.b_2.h6_2;
import com.shopify.buy3.b_2.j7_2;

import app.checkout.CacheHelper;
import app.checkout.DialogResultListener;
import data.ProductConverter;
import app.model.Product;
import app.util.date.QueryResult;

/**
 * All fields are final and set once in the constructor, so each task handles exactly one result.
 */
public final class ProductFetchTask implements Runnable {

    /**
     * 0 reads one product through q(), 1 reads the "product" field, and any other value reads the
     * list from r().
     */
    public final int type;
    public final QueryResult response;

    public final e8_2 client;

    public final DialogResultListener callback;
    @Override
    public final void run() {
        switch (type) {
            case 0: {
                QueryResult result = this.response;
                // A success with errors is still processed when isAccessDenied(result) returns
                // true. A success with errors for which it returns false, or any non-success, is
                // reported and fails.
                if(result instanceof QueryResult.QuerySuccess &&
                        (!((QueryResult.QuerySuccess)result).response.hasErrors ||
                                AppConfigLoader.isAccessDenied(result))){
                    j7_2 shopifyProduct = (j7_2)((d8_2) ((QueryResult.QuerySuccess)result).response.data).q();
                    if (shopifyProduct != null) {

                        Product product = ProductConverter.toProduct(shopifyProduct);
                        // A product the converter rejects fails the listener without an error
                        // report, unlike a missing product, which is reported.
                        if (product == null) {
                            callback.onResult(false);
                        } else {
                            // Called before every cache save in this class, on all three paths.
                            io.realm.n0_2.b0();
                            CacheHelper.saveProduct(product, new ProductByIdCallback(callback));
                        }

                    }
                    else {
                        ErrorReporter.reportQueryError(client,result, "Shopify", "getShopifyProductById",null);
                        callback.onResult(false);
                    }

                } else {
                    ErrorReporter.reportQueryError(client,result, "Shopify", "getShopifyProductById",null);
                    callback.onResult(false);
                }
                return;
            }

            case 1: {

                QueryResult result = this.response;
                if(result instanceof QueryResult.QuerySuccess &&
                        (!((QueryResult.QuerySuccess)result).response.hasErrors ||
                                AppConfigLoader.isAccessDenied(result))){
                    j7_2 shopifyProduct = (j7_2)((d8_2) ((QueryResult.QuerySuccess)result).response.data).get("product");
                    if (shopifyProduct != null) {

                        Product product = ProductConverter.toProduct(shopifyProduct);
                        if (product == null) {
                            callback.onResult(false);
                        } else {
                            io.realm.n0_2.b0();
                            CacheHelper.saveProduct(product, new ProductByHandleCallback(callback));
                        }

                    }
                    else {
                        ErrorReporter.reportQueryError(client,result, "Shopify", "getShopifyProductByHandle",null);
                        callback.onResult(false);
                    }

                } else {
                    ErrorReporter.reportQueryError(client,result, "Shopify", "getShopifyProductByHandle",null);
                    callback.onResult(false);
                }
                return;
            }

            default: {
                QueryResult result = this.response;
                if(result instanceof QueryResult.QuerySuccess &&
                        (!((QueryResult.QuerySuccess)result).response.hasErrors ||
                                AppConfigLoader.isAccessDenied(result))){
                    ArrayList<Product> list = new ArrayList<>();
                    // Null entries, and products the converter returns null for, are skipped
                    // silently. The saved list can therefore be shorter than the query result, or
                    // even empty, and an empty list is still saved and passed on.
                    for (h6_2 shopifyProduct : (((d8_2) ((QueryResult.QuerySuccess)result).response.data).r())) {
                        if (shopifyProduct!=null) {
                            Product product = ProductConverter.toProduct((j7_2) shopifyProduct);
                            if (product != null) {
                                list.add(product);
                            }
                        }
                    }

                    io.realm.n0_2.b0();
                    CacheHelper.saveProducts(list, new CallbackNotifier(callback));

                } else {
                    ErrorReporter.reportQueryError(client,result, "Shopify", "getShopifyProductsByIds",null);
                    callback.onResult(false);
                }
                return;
            }

        }
    }

    /**
     * Every branch assigns the same three fields, so type affects only which branch run takes.
     */
    public ProductFetchTask(QueryResult response, e8_2 client, DialogResultListener callback, int type) {
        this.type=type;
        if(type==0){
        this.response=response;
        this.client=client;
        this.callback=callback;}

        else if (type==1){
            this.response=response;
            this.client=client;
            this.callback=callback;
        }
        else {
            this.response=response;
            this.client=client;
            this.callback=callback;
        }
    }
}
