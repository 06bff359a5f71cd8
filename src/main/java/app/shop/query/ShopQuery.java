/*
 * Answers whether a cursor has a row, and builds small GraphQL selections for the shop's shipping
 * countries and for a Checkout or product details.
 */
package app.shop.query;

import android.database.Cursor;

import app.shopify.api.ProductDetailsQueryBuilder;

import app.shop.query.s_2;

public final class ShopQuery implements s_2.b_2, com.shopify.buy3.b_2.j6_2, com.shopify.buy3.b_2.f8_2
{
    public final static ShopQuery KIND_ZERO = new ShopQuery(0);
    public final static ShopQuery KIND_NINE = new ShopQuery(9);

    public final int kind;


    public ShopQuery(int vKind) {
        kind = vKind;
    }

    @Override
    public Object apply(Object obj) {
        // True when at least one row exists. The cursor moves forward by one row.
        return Boolean.valueOf(((Cursor) obj).moveToNext());
    }

    @Override
    public void f(com.shopify.buy3.b_2.i6_2 query) {
        // Only kind 1 selects the checkout fields. KIND_ZERO and KIND_NINE fall to the default
        // product details selection.
        switch (kind) {
            case 1:
                query.c("Checkout");
                graphql.QueryField<com.shopify.buy3.b_2.a2_2> checkout = new com.shopify.buy3.b_2.a2_2(query.a);
                checkout.b("orderStatusUrl");
                checkout.b("ready");
                query.a.append('}');
                return;
            default:
                query.e(new ProductDetailsQueryBuilder());
                return;
        }
    }

    @Override
    public void i(com.shopify.buy3.b_2.e8_2 query) {
        query.b("shop");
        query.a.append('{');
        new com.shopify.buy3.b_2.g9_2(query.a).b("shipsToCountries");
        query.a.append('}');
    }
}
