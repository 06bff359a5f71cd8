/*
 * Groups several small callbacks in one class: a cursor reader that returns a single long, a codec
 * score for MediaCodecUtil, a Bundle restorer, GraphQL selection builders for customer addresses
 * and a checkout's order, and a response logger. The kind field is set through the constructor and
 * the static instances, but no shown method reads it, so every instance behaves the same. The
 * GraphQL builders write straight into the StringBuilder of the builder they receive, and each
 * method closes every brace it opens. The node query takes its id from the application's current
 * checkout.
 */
package app.shop.query;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import app.checkout.CheckoutWebViewClient;
import app.shopify.api.ProductDetailsQueryBuilder;

import com.android.volley.Response;
import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.common.collect.j0_2;
import com.belrito.BelritoApplication;

import app.shop.query.s_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Pattern;

public final class CheckoutQuery implements
        s_2.b_2,
        com.google.android.exoplayer2.f_2.a_2,
        MediaCodecUtil.f_2,
        Response.Listener,
        com.shopify.buy3.b_2.n3_2,
        com.shopify.buy3.b_2.j6_2,
        com.shopify.buy3.b_2.f8_2
{
    /**
     * These are shared instances, one per kind. Since no shown method reads kind, they are
     * interchangeable here.
     */
    public final static CheckoutQuery KIND_ADDRESS = new CheckoutQuery(2);
    public final static CheckoutQuery KIND_ORDER = new CheckoutQuery(3);
    public final static CheckoutQuery KIND_CHECKOUT = new CheckoutQuery(4);
    public final static CheckoutQuery KIND_LINE = new CheckoutQuery(8);
    public final static CheckoutQuery KIND_ID = new CheckoutQuery(13);

    public final int kind;


    public CheckoutQuery(int vKind) {
        kind = vKind;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        w2.b_2 encoding = s_2.k;
        // Reads column 0 of the first row only. An empty cursor yields 0 rather than null.
        if (cursor.moveToNext()) {
            return Long.valueOf(cursor.getLong(0));
        }
        return Long.valueOf(0L);
    }

    /* Prefers Google's software codecs. */
    @Override
    public int b(Object obj) {
        com.google.android.exoplayer2.mediacodec.d_2 codecInfo = (com.google.android.exoplayer2.mediacodec.d_2) obj;
        Pattern pattern = MediaCodecUtil.a;
        // Names starting with OMX.google score 1 and all others score 0, so those codecs rank
        // above the rest.
        return (!codecInfo.a.startsWith("OMX.google") ? 0 : 1);
    }

    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        c0_2 emptyValue = c0_2.h;
        com.google.android.exoplayer2.f_2.a_2 itemCreator = c0_2.a_2.k;
        // Integer.toString(0, 36) is "0", so the item list is read from key "0". Each item is
        // rebuilt through itemCreator.
        ArrayList array = bundle.getParcelableArrayList(Integer.toString(0, 36));
        com.google.common.collect.a_2<Object> emptyIterator = com.google.common.collect.r_2.h;
        List list = w4.b_2.b(itemCreator, array, j0_2.k);
        return new c0_2(list);
    }

    @Override
    public void f(com.shopify.buy3.b_2.i6_2 query) {
        query.e(new ProductDetailsQueryBuilder());
    }

    @Override
    public void h(com.shopify.buy3.b_2.m3_2 query) {
        query.b("defaultAddress");
        query.a.append('{');
        com.shopify.buy3.b_2.k5_2 address = new com.shopify.buy3.b_2.k5_2(query.a);
        // The defaultAddress fields are written through helper calls. The edge node below appends
        // the same field names one by one after nodeAddress.d().
        androidx.constraintlayout.core.state.j_2.a(address, "formattedArea", "company", "address1", "countryCodeV2");
        androidx.constraintlayout.core.state.k_2.a(address, "address2", "city", "province", "country");
        androidx.constraintlayout.core.state.k_2.a(address, "zip", "firstName", "lastName", "name");
        address.b("phone");
        query.a.append('}');
        query.b("addresses");
        StringBuilder argsBuilder = query.a;
        HashSet hashSet = new HashSet();
        Integer first = 250;
        // first is the constant 250, so noArguments is always 0 here and the closing ')' below is
        // always written. That gives addresses(first:250), and the fresh set means the duplicate
        // check never throws.
        int noArguments = first != null ? 0 : 1;
        if (first != null) {
            if (hashSet.add("first")) {
                androidx.constraintlayout.core.state.m_2.a(argsBuilder, '(', "first", ':');
                query.a.append(first);
                noArguments = 0;
            } else {
                throw new RuntimeException("Already specified argument first");
            }
        }
        if (noArguments == 0) {
            argsBuilder.append(')');
        }
        query.a.append('{');
        // This opens edges{node{...}}. The two closing braces after phone close node and edges,
        // and the last one closes the addresses block.
        StringBuilder edgesBuilder = query.a;
        edgesBuilder.append("edges");
        edgesBuilder.append('{');
        edgesBuilder.append("node");
        edgesBuilder.append('{');
        com.shopify.buy3.b_2.k5_2 nodeAddress = new com.shopify.buy3.b_2.k5_2(edgesBuilder);
        nodeAddress.d();
        nodeAddress.b("formattedArea");
        nodeAddress.b("company");
        nodeAddress.b("address1");
        nodeAddress.b("countryCodeV2");
        androidx.constraintlayout.core.state.k_2.a(nodeAddress, "address2", "city", "province", "country");
        androidx.constraintlayout.core.state.k_2.a(nodeAddress, "zip", "firstName", "lastName", "name");
        nodeAddress.b("phone");
        edgesBuilder.append('}');
        edgesBuilder.append('}');
        query.a.append('}');
    }

    @Override
    public void i(com.shopify.buy3.b_2.e8_2 query) {
        int flag = CheckoutWebViewClient.DEFAULT_FLAG;
        graphsupport.AddressInput checkoutId = BelritoApplication.instance.checkout.getId();
        query.b("node");
        query.a.append("(id:");
        graphql.QueryField.a(query.a, checkoutId.a);
        query.a.append(')');
        query.a.append('{');
        StringBuilder builder = query.a;
        // Opens the Checkout type block, as ShopQuery.f does. Of the two closing braces below, the
        // first closes order and the second ends this block.
        new com.shopify.buy3.b_2.i6_2(builder).c("Checkout");
        new com.shopify.buy3.b_2.a2_2(builder).b("order");
        builder.append('{');
        graphql.QueryField<com.shopify.buy3.b_2.u6_2> field = new com.shopify.buy3.b_2.u6_2(builder);
        field.b("orderNumber");
        field.b("name");
        builder.append('}');
        builder.append('}');
        query.a.append('}');
    }

    @Override
    public void onResponse(Object response) {
        String text = (String) response;
        // Only logs the response body at info level; nothing is passed back.
        Log.i("klaviyo", "response :" + text);
    }

}
