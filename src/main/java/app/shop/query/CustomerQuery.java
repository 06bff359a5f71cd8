/*
 * Supplies customer and checkout GraphQL selections, plus a few other callbacks: a cursor reader,
 * a Bundle restorer for an m3.c_2 value and a fixed predicate. The customer query authenticates
 * with the cached user's access token. h adds an orders connection with the reverse argument and
 * up to 250 entries. The kind field is stored, but no shown method reads it.
 */
package app.shop.query;

import android.database.Cursor;
import android.os.Bundle;

import app.checkout.CacheHelper;

import app.shop.query.s_2;

import io.realm.n0_2;

import java.util.HashSet;

public final class CustomerQuery implements
        s_2.b_2,
        com.google.android.exoplayer2.f_2.a_2,
        e4.a_2.a_3,
        com.shopify.buy3.b_2.f8_2,
        com.shopify.buy3.b_2.n3_2,
        com.shopify.buy3.b_2.b2_2
{
    public final static CustomerQuery KIND_TWO = new CustomerQuery(2);
    public final static CustomerQuery KIND_THREE = new CustomerQuery(3);
    public final static CustomerQuery KIND_FOUR = new CustomerQuery(4);

    public final int kind;


    public CustomerQuery(int vKind) {
        kind = vKind;
    }

    @Override
    public void a(com.shopify.buy3.b_2.a2_2 checkout) {
        // Adds three scalar checkout fields with no nested block, so no braces are needed.
        checkout.b("ready");
        checkout.b("createdAt");
        checkout.b("completedAt");
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        w2.b_2 encoding = s_2.k;
        // Returns column 0 of the first row, or null for an empty cursor, where
        // CheckoutQuery.apply returns 0.
        if (cursor.moveToNext()) {
            return Long.valueOf(cursor.getLong(0));
        }
        return null;
    }

    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        // containsKey is checked because the third and fourth values fall back to 1, not the 0
        // that getInt would give for a missing key.
        int contentType = bundle.containsKey(m3.c_2.b(0)) ? bundle.getInt(m3.c_2.b(0)) : 0;
        int flags = bundle.containsKey(m3.c_2.b(1)) ? bundle.getInt(m3.c_2.b(1)) : 0;
        int usage = bundle.containsKey(m3.c_2.b(2)) ? bundle.getInt(m3.c_2.b(2)) : 1;
        int capturePolicy = bundle.containsKey(m3.c_2.b(3)) ? bundle.getInt(m3.c_2.b(3)) : 1;
        return new m3.c_2(contentType, flags, usage, capturePolicy, null);
    }

    /* Selects the customer's id and orders, newest first. */
    @Override
    public void h(com.shopify.buy3.b_2.m3_2 customer) {
        customer.b("id");
        customer.b("orders");
        StringBuilder argsBuilder = customer.a;
        HashSet hashSet = new HashSet();
        Boolean reverse = Boolean.TRUE;
        // nextState is the value noArguments takes once first is written. It stays 0, so a ')'
        // follows in either case.
        int nextState = 0;
        int noArguments;
        if (reverse != null) {
            if (hashSet.add("reverse")) {
                androidx.constraintlayout.core.state.m_2.a(argsBuilder, '(', "reverse", ':');
                customer.a.append(reverse);
                noArguments = 0;
            } else {
                throw new RuntimeException("Already specified argument reverse");
            }
        } else {
            noArguments = 1;
        }
        Integer first = 250;
        if (first != null) {
            if (hashSet.add("first")) {
                // If reverse were null, '(' would be opened here instead. With both arguments set
                // the text is (reverse:true,first:250): reverse opens the list, first adds ',' and
                // the list is closed below.
                if (noArguments != 0) {
                    argsBuilder.append('(');
                } else {
                    argsBuilder.append(',');
                    nextState = noArguments;
                }
                argsBuilder.append("first");
                argsBuilder.append(':');
                customer.a.append(first);
                noArguments = nextState;
            } else {
                throw new RuntimeException("Already specified argument first");
            }
        }
        if (noArguments == 0) {
            argsBuilder.append(')');
        }
        customer.a.append('{');
        StringBuilder edgesBuilder = customer.a;
        // Writes edges{cursor, then ,node{ holds the order fields from h2.c_2.i. The two braces
        // after it close node and edges.
        androidx.constraintlayout.core.state.p_2.a(edgesBuilder, "edges", '{', "cursor");
        h2.c_2 orderFields = h2.c_2.i;
        edgesBuilder.append(',');
        edgesBuilder.append("node");
        edgesBuilder.append('{');
        orderFields.a(new com.shopify.buy3.b_2.u6_2(edgesBuilder));
        edgesBuilder.append('}');
        edgesBuilder.append('}');
        customer.a.append('}');
    }

    @Override
    public void i(com.shopify.buy3.b_2.e8_2 query) {
        // The token is read from the cached user each time the query is built.
        String accessToken = CacheHelper.getUser(n0_2.b0()).getAccessToken();
        query.b("customer");
        query.a.append("(customerAccessToken:");
        graphql.QueryField.a(query.a, accessToken.toString());
        query.a.append(')');
        query.a.append('{');
        com.shopify.buy3.b_2.m3_2 customer = new com.shopify.buy3.b_2.m3_2(query.a);
        o1.q_2.a(customer, "firstName", "lastName", "email", "id");
        customer.b("phone");
        query.a.append('}');
    }

    @Override
    public boolean b(int majorVersion, int id0, int id1, int id2, int id3) {
        // Returns false for every input.
        e4.a_2.a_3 predicate = e4.a_2.b;
        return false;
    }
}
