/*
 * Shows each order as one text row of its name, processing date and total with currency code. The
 * list holds edge objects, and binding takes the order from each edge. A null list becomes an
 * empty one, so the count is then 0.
 */
package com.belrito.base.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.List;

/**
 * The customer\x27s orders.
 */
public class OrderShopifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List orders;
    public final Activity activity;
    public final View progressBar;

    public OrderShopifyAdapter(List orders, Activity activity, View progressBar) {
        this.orders = orders == null ? new ArrayList() : orders;
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ReviewListAdapter.textRow(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // an order edge: its name, date and total, e.g. "#1001  2024-03-02  129.00 USD"
        com.shopify.buy3.Storefront.Order order = ((com.shopify.buy3.b_2.n6_2) orders.get(position)).n();
        // order.e is called with the GraphQL field names. The processedAt value is cast to a Joda
        // DateTime and printed as yyyy-MM-dd in that DateTime's own zone, and the total's amount
        // is followed by its currency code.
        graphql.ResponseObject total = (graphql.ResponseObject) order.e("totalPriceV2");
        ((TextView) holder.itemView).setText(order.e("name") + "  " + ((org.joda.time.DateTime) order.e("processedAt")).toString("yyyy-MM-dd")
                + "  " + total.e("amount") + " " + total.e("currencyCode"));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
}
