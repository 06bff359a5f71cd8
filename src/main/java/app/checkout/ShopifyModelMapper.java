package app.checkout;

import app.model.ListItem;
import app.model.Page;
import data.ProductConverter;
import graphql.ResponseObject;

/** Maps storefront pages and products to the cached models. */
public final class ShopifyModelMapper {
    private ShopifyModelMapper() {
    }

    /** A shop page: id, handle, title, body as description, and its online store URL (the handle's page path when absent, for an article false). */
    public static Page toPage(ResponseObject node, boolean article) {
        Page page = new Page();
        page.id = String.valueOf(node.get("id"));
        page.handle = (String) node.get("handle");
        page.title = (String) node.get("title");
        // body comes first, and content is used only when body is absent.
        page.description = (String) (node.get("body") != null ? node.get("body") : node.get("content"));
        page.url = (String) node.get("onlineStoreUrl");
        if (page.url == null && page.handle != null) {
            // Gives a relative path only. For example, handle "about" gives "/pages/about", or
            // "/blogs/about" for an article.
            page.url = (article ? "/blogs/" : "/pages/") + page.handle;
        }
        return page;
    }

    public static ListItem toListItem(com.shopify.buy3.b_2.j7_2 product) {
        return ProductConverter.toProduct(product);
    }
}
