/*
 * Both public entry points create an empty product of their own type and pass it to fill, which
 * copies scalar fields and then builds each list field. The helper nodes flattens connections,
 * accepting lists wrapped in edges and plain lists alike. The product's headline price, compare-at
 * price and currency come from its first variant, and its imageUrl from its first image. Each list
 * field is given a new list, empty when the node lacks that field.
 */
package data;

import app.model.KeyValueItem;
import app.model.ListItem;
import app.model.Product;
import app.model.Variant;
import app.model.VariantType;
import graphql.ResponseObject;
import graphsupport.AddressInput;
import io.realm.x0_2;
import java.util.List;
import model.ProductEntity;
import models.SelectedOption;

/**
 * Converts a storefront product node into the app's product model, reading the answered fields by
 * their GraphQL names (id, title, handle, descriptionHtml, vendor, productType, tags,
 * availableForSale, onlineStoreUrl, images, media, options, metafields, variants). A node without an id
 * gives null.
 */
public class ProductConverter {
    public static Product toProduct(com.shopify.buy3.b_2.j7_2 node) {
        return fill(new model.ResultProduct(), node);
    }

    public static ProductEntity fromShopify(com.shopify.buy3.b_2.j7_2 node) {
        return fill(new ProductEntity(), node);
    }

    private static <T extends ListItem> T fill(T product, Object node) {
        ResponseObject data = (ResponseObject) node;
        // Only a null node or a missing id rejects the product; any other missing field just stays
        // null or empty.
        if (data == null || data.get("id") == null) {
            return null;
        }
        product.id = id(data.get("id"));
        product.productId = product.id;
        product.type = "PRODUCT";
        product.title = (String) data.get("title");
        product.handle = (String) data.get("handle");
        product.description = (String) data.get("descriptionHtml");
        product.vendor = (String) data.get("vendor");
        product.productType = (String) data.get("productType");
        product.onlineStoreUrl = (String) data.get("onlineStoreUrl");
        // Boolean.TRUE.equals turns a missing or null flag into false.
        product.availableForSale = Boolean.TRUE.equals(data.get("availableForSale"));
        product.tags = new x0_2<>();
        // A tags value that is not a list is ignored, and each tag is stored through
        // String.valueOf.
        if (data.get("tags") instanceof List) {
            for (Object tag : (List<?>) data.get("tags")) {
                product.tags.add(String.valueOf(tag));
            }
        }
        product.collections = new x0_2<>();
        for (ResponseObject collection : nodes(data.get("collections"))) {
            product.collections.add((String) collection.get("title"));
        }
        product.images = new x0_2<>();
        for (ResponseObject image : nodes(data.get("images"))) {
            // The url field is preferred and src is the fallback; images with neither are skipped,
            // so image positions can differ from node positions.
            Object url = image.get("url") != null ? image.get("url") : image.get("src");
            if (url != null) {
                product.images.add(String.valueOf(url));
            }
        }
        if (!product.images.isEmpty()) {
            product.imageUrl = product.images.get(0);
        }
        product.media = new x0_2<>();
        // A media entry is added even when it has neither image nor video, and only its first
        // source becomes the video URL.
        for (ResponseObject m : nodes(data.get("media"))) {
            com.belrito.base.adapter.ProductDetailImagePagerAdapter.Media media = new com.belrito.base.adapter.ProductDetailImagePagerAdapter.Media();
            media.id = id(m.get("id"));
            Object image = m.get("image") != null ? m.get("image") : m.get("previewImage");
            media.imageUrl = image instanceof ResponseObject ? (String) ((ResponseObject) image).get("url") : null;
            List<ResponseObject> sources = nodes(m.get("sources"));
            media.videoUrl = sources.isEmpty() ? null : (String) sources.get(0).get("url");
            product.media.add(media);
        }
        product.variantTypes = new x0_2<>();
        if (data.get("options") instanceof List) {
            for (Object o : (List<?>) data.get("options")) {
                ResponseObject option = (ResponseObject) o;
                VariantType type = new VariantType();
                type.id = id(option.get("id"));
                type.title = (String) option.get("name");
                type.values = new x0_2<>();
                if (option.get("values") instanceof List) {
                    for (Object value : (List<?>) option.get("values")) {
                        type.values.add(String.valueOf(value));
                    }
                }
                product.variantTypes.add(type);
            }
        }
        product.metafields = new x0_2<>();
        // Entries that are not ResponseObject, such as nulls in the list, are skipped.
        if (data.get("metafields") instanceof List) {
            for (Object m : (List<?>) data.get("metafields")) {
                if (m instanceof ResponseObject) {
                    ResponseObject metafield = (ResponseObject) m;
                    KeyValueItem item = new KeyValueItem();
                    // For example, namespace "custom" and key "size" give "custom.size"; a missing
                    // part appears as the text "null".
                    item.key = metafield.get("namespace") + "." + metafield.get("key");
                    item.value = (String) metafield.get("value");
                    product.metafields.add(item);
                }
            }
        }
        product.variants = new x0_2<>();
        for (ResponseObject v : nodes(data.get("variants"))) {
            Variant variant = new Variant();
            variant.id = id(v.get("id"));
            variant.title = (String) v.get("title");
            variant.sku = (String) v.get("sku");
            variant.availableForSale = Boolean.TRUE.equals(v.get("availableForSale"));
            // When quantityAvailable is absent or not a number, the field keeps its default.
            if (v.get("quantityAvailable") instanceof Number) {
                variant.quantityAvailable = ((Number) v.get("quantityAvailable")).intValue();
            }
            variant.price = amount(v.get("priceV2"));
            variant.compareAtPrice = amount(v.get("compareAtPriceV2"));
            variant.currencyCode = currency(v.get("priceV2"));
            if (v.get("image") instanceof ResponseObject) {
                Object url = ((ResponseObject) v.get("image")).get("url");
                variant.imageUrl = url == null ? null : String.valueOf(url);
            }
            variant.selectedOptions = new x0_2<>();
            if (v.get("selectedOptions") instanceof List) {
                for (Object o : (List<?>) v.get("selectedOptions")) {
                    SelectedOption option = new SelectedOption();
                    option.name = (String) ((ResponseObject) o).get("name");
                    option.value = (String) ((ResponseObject) o).get("value");
                    variant.selectedOptions.add(option);
                }
            }
            product.variants.add(variant);
        }
        // With no variants, the product's price fields stay unset.
        if (!product.variants.isEmpty()) {
            Variant first = product.variants.get(0);
            product.price = first.price;
            product.compareAtPrice = first.compareAtPrice;
            product.currencyCode = first.currencyCode;
        }
        return product;
    }

    /** A node id (a storefront ID object or a text). */
    private static String id(Object id) {
        // A storefront ID object is unwrapped to its id field, anything else becomes text, and
        // null stays null.
        return id instanceof AddressInput ? ((AddressInput) id).id : id == null ? null : String.valueOf(id);
    }

    /** The nodes of a connection (edges[].node) or of a plain list. */
    private static List<ResponseObject> nodes(Object connection) {
        x0_2<ResponseObject> nodes = new x0_2<>();
        // For example, {edges:[{node:N}]} yields N, while a plain list item without a node key is
        // used as it stands; any other value yields an empty list.
        Object list = connection instanceof ResponseObject ? ((ResponseObject) connection).get("edges") : connection;
        if (list instanceof List) {
            for (Object item : (List<?>) list) {
                Object node = ((ResponseObject) item).get("node");
                nodes.add((ResponseObject) (node != null ? node : item));
            }
        }
        return nodes;
    }

    /** A price given as text or as a money object (amount, currencyCode). */
    private static Double amount(Object price) {
        if (price instanceof ResponseObject) {
            price = ((ResponseObject) price).get("amount");
        }
        // For example, "19.99" or an amount object holding it gives 19.99; text that is not a
        // number throws NumberFormatException.
        return price == null ? null : Double.valueOf(String.valueOf(price));
    }

    private static String currency(Object price) {
        // A price given as text has no currency, so this returns null for it.
        return price instanceof ResponseObject ? String.valueOf(((ResponseObject) price).get("currencyCode")) : null;
    }
}
