package app.checkout;

import app.model.Product;
import app.model.ProductCollection;
import graphql.ResponseObject;
import io.realm.x0_2;
import io.swagger.client.model.CategoryDto;
import java.util.List;

/** Maps storefront collections and product pages to the cached models. */
public final class ShopifyMapper {
    private ShopifyMapper() {
    }

    /**
     * Delegates to ModelMapper, so edges without a convertible product are skipped.
     */
    public static x0_2<Product> toProducts(List edges) {
        return ModelMapper.toProducts(edges);
    }

    /**
     * A collection as a cached category; the title set for it in the app's backend (the category
     * whose external id is the collection's id) wins over the shop's.
     */
    public static ProductCollection toCategory(ResponseObject collection, List<CategoryDto> categories) {
        ProductCollection category = new ProductCollection();
        // This id is also the key that the backend categories' external ids are compared with
        // below.
        category.id = String.valueOf(collection.get("id"));
        category.handle = (String) collection.get("handle");
        category.title = (String) collection.get("title");
        category.description = (String) collection.get("description");
        ResponseObject image = (ResponseObject) collection.get("image");
        if (image != null) {
            // The image's url is preferred, and src is used only when url is absent.
            category.imageUrl = (String) (image.get("url") != null ? image.get("url") : image.get("src"));
        }
        if (categories != null) {
            for (CategoryDto dto : categories) {
                // Every match overwrites the title, so among duplicates the last one in the list
                // wins. A null backend title never replaces the shop's.
                if (dto.getExternalId() != null && category.id.equals(String.valueOf(dto.getExternalId())) && dto.getTitle() != null) {
                    category.title = dto.getTitle();
                }
            }
        }
        return category;
    }
}
