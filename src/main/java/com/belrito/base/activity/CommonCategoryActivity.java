package com.belrito.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;
import com.belrito.base.view.ShopneyProgressBar;

import java.util.ArrayList;

/**
 * A collection (or all products) as a product list.
 */
public class CommonCategoryActivity extends BelritoBaseActivity {

    public String categoryId;
    public RecyclerView productList;
    public com.belrito.theme3.adapter.Theme3ItemListAdapter adapter;
    public ShopneyProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_category);
        categoryId = getIntent().getStringExtra("categoryId");
        ((TextView) findViewById(R.id.titleTv)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
        progressBar = findViewById(R.id.progressBar);
        productList = findViewById(R.id.productRv);
        productList.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(this, 2));
        adapter = new com.belrito.theme3.adapter.Theme3ItemListAdapter(this, new ArrayList(), "category");
        productList.setAdapter(adapter);
        loadProducts();
    }

    /** Loads the collection's first page of products from the storefront. */
    public void loadProducts() {
        progressBar.setVisibility(View.VISIBLE);
        app.shopify.api.AppConfigLoader.loadCollection(this, null, categoryId, (products, cursor, count, hasNextPage) -> runOnUiThread(() -> {
            progressBar.setVisibility(View.GONE);
            if (products != null) {
                adapter.items.addAll(products);
                adapter.notifyDataSetChanged();
            }
        }), null, null);
    }
}
