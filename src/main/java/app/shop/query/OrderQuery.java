/*
 * Turns SQLite rows into transport context objects and supplies two checkout GraphQL pieces: an
 * order selection and a discount code removal mutation. apply is the row mapper that
 * CollectionQuery.apply passes to s_2.u, and it reads the backend name, priority and Base64 extras
 * columns. The mutation reads the checkout id from the application's current checkout.
 */
package app.shop.query;

import android.database.Cursor;
import android.util.Base64;

import app.checkout.CheckoutWebViewClient;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.belrito.BelritoApplication;

import app.shop.query.s_2;

import java.util.ArrayList;

public final class OrderQuery implements
        s_2.b_2,
        w4.n_2.b_2,
        com.shopify.buy3.b_2.g6_2,
        com.shopify.buy3.b_2.b2_2
{
    public final static OrderQuery KIND_ZERO = new OrderQuery(0);
    public final static OrderQuery KIND_ONE = new OrderQuery(1);
    public final static OrderQuery KIND_THREE = new OrderQuery(3);

    public final int kind;


    public OrderQuery(int vKind) {
        kind = vKind;
    }

    @Override
    public void a(com.shopify.buy3.b_2.a2_2 checkout) {
        int flag = CheckoutWebViewClient.DEFAULT_FLAG;
        checkout.b("order");
        checkout.a.append('{');
        // Selects orderNumber and name inside order{...}, the same fields CheckoutQuery.i asks for
        // under a node lookup.
        graphql.QueryField<com.shopify.buy3.b_2.u6_2> order = new com.shopify.buy3.b_2.u6_2(checkout.a);
        order.b("orderNumber");
        order.b("name");
        checkout.a.append('}');
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        w2.b_2 encoding = s_2.k;
        ArrayList arrayList = new ArrayList();
        // Column 0 is skipped, and an empty cursor yields an empty list.
        while (cursor.moveToNext()) {
            z2.i_2.a_2 builder = z2.i_2.a();
            builder.b(cursor.getString(1));
            builder.c(j3.a_2.b(cursor.getInt(2)));
            String str = cursor.getString(3);
            byte[] decoded = null;
            // A null extras column stays null. Otherwise it is decoded with Base64 flag 0, the
            // default alphabet.
            if (str != null) {
                decoded = Base64.decode(str, 0);
            }
            z2.b_2.b_3 contextBuilder = (z2.b_2.b_3) builder;
            contextBuilder.b = decoded;
            arrayList.add(contextBuilder.a());
        }
        return arrayList;
    }

    @Override
    public void e(Object target, w4.k_2 flags) {
        // The cast throws ClassCastException when target is not an AnalyticsListener.
        AnalyticsListener analyticsListener = (AnalyticsListener) target;
    }

    @Override
    public void g(com.shopify.buy3.b_2.f6_2 mutation) {
        graphsupport.AddressInput checkoutId = BelritoApplication.instance.checkout.getId();
        mutation.b("checkoutDiscountCodeRemove");
        mutation.a.append("(checkoutId:");
        graphql.QueryField.a(mutation.a, checkoutId.a);
        mutation.a.append(')');
        mutation.a.append('{');
        StringBuilder sb = mutation.a;
        // Uses the same checkout and checkoutUserErrors selection as BlogQuery.g; only the
        // mutation name and the lack of an email argument differ.
        o1.r_2.a(sb, o1.p_2.a(sb, "checkout", '{'), '}', ',', "checkoutUserErrors");
        androidx.constraintlayout.core.state.n_2.a(sb, '{', "code", ',', "field");
        androidx.constraintlayout.core.state.m_2.a(sb, ',', "message", '}');
        mutation.a.append('}');
    }
}
