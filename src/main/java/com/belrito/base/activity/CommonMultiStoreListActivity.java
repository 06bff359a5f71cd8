/*
 * Shows a progress layout over an empty RecyclerView, then asks the backend config API for the
 * store list. Both callback paths hide the progress on the UI thread. On success the stores are
 * also handed, with this activity, to an ActionTask posted to the UI thread. Each row shows a
 * store's name, and a tap saves that store's storeName as multiStoreSelectedStore, clears store
 * data and restarts the app.
 */
package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The stores of a multi-store app, from the backend (GET /api/config/stores, shown by ActionTask kind 5).
 */
public class CommonMultiStoreListActivity extends BelritoBaseActivity {

    public RecyclerView storeList;
    public View progressLayout;
    public StoreListAdapter storeListAdapter;

    /** The stores by name; a tap chooses the store (its storeName) and restarts the app on it. */
    public class StoreListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Starts empty, so the list shows nothing until this list is filled and the adapter is
         * notified.
         */
        public List<io.swagger.client.model.MultiStoreDto> dataList = new ArrayList<>();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are plain text views with 16 dp padding, and every view type gets the same kind
            // of holder.
            BelritoTextView row = new BelritoTextView(parent.getContext());
            int pad = BelritoUtils.dpToPx(parent.getContext(), 16);
            row.setPadding(pad, pad, pad, pad);
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final io.swagger.client.model.MultiStoreDto store = dataList.get(position);
            ((TextView) holder.itemView).setText(store.getName());
            holder.itemView.setOnClickListener(v -> {
                // The choice is saved first; only then is store data cleared and the app
                // restarted.
                BelritoApplication.instance.prefs.edit().putString("multiStoreSelectedStore", store.getStoreName()).apply();
                BelritoUtils.clearStoreData();
                BelritoUtils.restartApp(CommonMultiStoreListActivity.this);
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_multi_store_list);
        storeList = findViewById(R.id.storeRv);
        progressLayout = findViewById(R.id.progressLayout);
        storeList.setLayoutManager(new LinearLayoutManager(this));
        storeListAdapter = new StoreListAdapter();
        storeList.setAdapter(storeListAdapter);
        progressLayout.setVisibility(View.VISIBLE);
        try {
            new io.swagger.client.api.ApplicationConfigEndpointsApi(BelritoApplication.instance.apiClient).a(
                    new io.swagger.client.ApiCallback<List<io.swagger.client.model.MultiStoreDto>>() {
                        @Override
                        public void onFailure(io.swagger.client.ApiException e, int statusCode, java.util.Map<String, List<String>> headers) {
                            // The callback may run off the main thread, so the view change is
                            // posted to the UI thread. On failure the list simply stays empty.
                            runOnUiThread(() -> progressLayout.setVisibility(View.GONE));
                        }

                        @Override
                        public void onSuccess(List<io.swagger.client.model.MultiStoreDto> stores, int statusCode, java.util.Map<String, List<String>> headers) {
                            runOnUiThread(() -> progressLayout.setVisibility(View.GONE));
                            // Both runnables are posted in this order, so the ActionTask runs
                            // after the progress is hidden. It receives true, the stores wrapped
                            // in an array, and this activity.
                            runOnUiThread(new app.callbacks.ActionTask(true, new Object[]{stores}, CommonMultiStoreListActivity.this));
                        }
                    });
        } catch (io.swagger.client.ApiException e) {
            // If the call cannot be built, it is handled like a failed answer: the progress is
            // hidden and nothing is listed.
            progressLayout.setVisibility(View.GONE);
        }
    }
}
