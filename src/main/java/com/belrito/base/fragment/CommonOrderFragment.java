/*
 * Lists the signed-in customer's orders. onCreateView sets up a vertical list and starts
 * loadOrders at once. loadOrders builds a storefront customer query by appending text to the query
 * builder and enqueues it on the application's graph client. Its answer is posted to the UI thread
 * as a TaskRunnable, built from the first result on success or from the whole result array on
 * failure.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;
import com.belrito.base.view.ShopneyProgressBar;

/**
 * The customer\x27s orders.
 */
public class CommonOrderFragment extends BaseFragment {

    public RecyclerView orderList;
    public View emptyLayout;
    public ShopneyProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_order, container, false);
        orderList = view.findViewById(R.id.orderRv);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        progressBar = view.findViewById(R.id.progressBar);
        orderList.setLayoutManager(new LinearLayoutManager(getContext()));
        loadOrders();
        return view;
    }

    /** The signed-in customer's orders (newest first, CustomerQuery); the answer is shown by TaskRunnable (kind 20, a failure kind 21). */
    public void loadOrders() {
        // The access token is read from the cached customer before the query is built, so the
        // request carries it.
        String token = app.checkout.CacheHelper.getCustomer(io.realm.n0_2.b0()).getAccessToken();
        com.shopify.buy3.b_2.e8_2 query = com.shopify.buy3.b_2.c(com.belrito.base.util.BelritoUtils.getDirectives(), root -> {
            root.b("customer");
            // The text becomes customer(customerAccessToken:<token>){...}: QueryField.a writes the
            // token, CustomerQuery.KIND_TWO writes the selection, and the final brace closes the
            // field.
            root.a.append("(customerAccessToken:");
            graphql.QueryField.a(root.a, token);
            root.a.append("){");
            app.shop.query.CustomerQuery.KIND_TWO.h(new com.shopify.buy3.b_2.m3_2(root.a));
            root.a.append('}');
        });
        ((graphimpl.QueryCallImpl) com.belrito.BelritoApplication.instance.getGraphClient().query(query)).enqueue(
                new app.shopify.api.CheckoutResultHandler(query, (app.shopify.api.OperationCallback) (success, results) -> {
                    // The answer can arrive after the page has left its activity; in that case it
                    // is dropped.
                    if (getActivity() != null) {
                        // The two branches call different TaskRunnable constructors: success
                        // passes only results[0], cast to the order type, and failure passes the
                        // whole array.
                        getActivity().runOnUiThread(success ? new app.tasks.TaskRunnable(this, (com.shopify.buy3.b_2.m6_2) results[0])
                                : new app.tasks.TaskRunnable(this, results));
                    }
                }, 4));
    }
}
