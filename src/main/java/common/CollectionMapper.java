/*
 * Turns storefront nodes into ProductCollection objects through ShopifyMapper.toCategory, passing
 * the config's category list when config is an InitialDataConfigDto and null otherwise.
 */
package common;

import java.util.ArrayList;
import java.util.List;

import app.checkout.ShopifyMapper;
import app.model.ProductCollection;
import graphql.ResponseObject;
import io.swagger.client.model.InitialDataConfigDto;

/** Storefront collections as cached categories; titles set in the app's backend (config's categories) win. */
public final class CollectionMapper {
    private CollectionMapper() {
    }

    public static ArrayList<ProductCollection> mapCollections(List nodes, Object config) {
        List categories = config instanceof InitialDataConfigDto ? ((InitialDataConfigDto) config).b() : null;
        ArrayList<ProductCollection> collections = new ArrayList<>();
        for (Object node : nodes) {
            // Null nodes are skipped, so the result can be shorter than the input but keeps its
            // order.
            if (node != null) {
                collections.add(ShopifyMapper.toCategory((ResponseObject) node, categories));
            }
        }
        return collections;
    }
}
