package androidx.constraintlayout.core.state;

import com.shopify.buy3.b_2;

import graphql.QueryField;

/**
 * Stand-in for an outlined query definition taking (argument, kind), as the result readers expect:
 * 1 the customer's default address and addresses (argument = customer access token), 2 the
 * customer access token renewal (mutation), 3 products matching a search query (mutation root),
 * 8 the product with the handle, 9 the next page of collections after the cursor (null = first).
 */
public final class a_2 implements b_2.f8_2, b_2.g6_2 {
    public final String argument;
    public final int kind;

    public a_2(String argument, int kind) {
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void i(b_2.e8_2 root) {
        StringBuilder sb = root.a;
        switch (kind) {
            case 1:
                root.b("customer");
                sb.append("(customerAccessToken:");
                QueryField.a(sb, argument);
                sb.append("){");
                app.shop.query.CheckoutQuery.KIND_ADDRESS.h(new b_2.m3_2(sb));
                sb.append('}');
                return;
            case 8:
                root.d(argument, app.product.ProductFieldsQuery.INSTANCE);
                return;
            default: {
                root.b("collections");
                sb.append("(first:250");
                if (argument != null) {
                    sb.append(",after:");
                    QueryField.a(sb, argument);
                }
                sb.append("){edges{cursor,node{");
                b_2.i2_2 collection = new b_2.i2_2(sb);
                collection.b("handle");
                collection.b("title");
                collection.b("description");
                collection.b("image");
                sb.append('{');
                new b_2.w4_2(sb).d();
                sb.append("}}},pageInfo{hasNextPage}}");
            }
        }
    }

    @Override
    public void g(b_2.f6_2 mutation) {
        StringBuilder sb = mutation.a;
        if (kind == 2) {
            mutation.b("customerAccessTokenRenew");
            sb.append("(customerAccessToken:");
            QueryField.a(sb, argument);
            sb.append("){customerAccessToken{accessToken,expiresAt},customerUserErrors{code,field,message}}");
            return;
        }
        mutation.b("products");
        sb.append("(first:250,query:");
        QueryField.a(sb, argument);
        sb.append("){");
        app.dispatch2.TypedFactory.INSTANCE_1.b(new b_2.m7_2(sb));
        sb.append('}');
    }
}
