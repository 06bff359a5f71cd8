package app.checkout;

import app.model.Product;
import data.ProductConverter;
import graphql.ResponseObject;
import io.realm.x0_2;
import java.util.ArrayList;
import java.util.List;
import model.GiftCard;

/** Maps storefront answers to the cached models: product pages, applied gift cards, and node batches. */
public final class ModelMapper {
    private ModelMapper() {
    }

    /** The products of a page of product edges; edges without a convertible node are skipped. */
    public static x0_2<Product> toProducts(List edges) {
        x0_2<Product> products = new x0_2<>();
        for (Object edge : edges) {
            if (edge != null) {
                // The cast assumes every non-null edge is a product edge; any other type throws
                // ClassCastException.
                Product product = ProductConverter.toProduct(((com.shopify.buy3.b_2.o7_2) edge).o());
                // The converter may give null. Those are left out, so the result can be shorter
                // than edges.
                if (product != null) {
                    products.add(product);
                }
            }
        }
        return products;
    }

    /** The applied gift cards, each with the code the user entered at the same position. */
    public static ArrayList<GiftCard> toGiftCards(List cards, List codes) {
        ArrayList<GiftCard> giftCards = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            ResponseObject card = (ResponseObject) cards.get(i);
            GiftCard giftCard = new GiftCard();
            // String.valueOf turns a missing id into the text "null", not null.
            giftCard.id = String.valueOf(card.get("id"));
            giftCard.lastCharacters = (String) card.get("lastCharacters");
            ResponseObject balance = (ResponseObject) card.get("balanceV2");
            giftCard.balance = balance == null ? null : String.valueOf(balance.get("amount"));
            // Codes are matched by position, and a null or shorter codes list leaves the later
            // codes null. For example, with 3 cards and 2 codes, the third card gets no code.
            giftCard.code = codes != null && i < codes.size() ? String.valueOf(codes.get(i)) : null;
            giftCards.add(giftCard);
        }
        return giftCards;
    }

    /** The fetched nodes of a rates request, as cached products (nodes that are not products are skipped). */
    public static ArrayList<Product> toShippingRates(List nodes, Object appConfig) {
        ArrayList<Product> rates = new ArrayList<>();
        for (Object node : nodes) {
            // Only product nodes pass; any other node type is skipped without error.
            if (node instanceof com.shopify.buy3.b_2.j7_2) {
                Product product = ProductConverter.toProduct((com.shopify.buy3.b_2.j7_2) node);
                if (product != null) {
                    rates.add(product);
                }
            }
        }
        return rates;
    }
}
