package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;

import com.belrito.base.R;

import java.util.ArrayList;

/**
 * The filters of a product list (category, colour, list and range filters as pages).
 */
public class CommonFiltersActivity extends BelritoBaseActivity {

    public boolean categoryChanged, filtersChanged;
    public final ArrayList selectedFilterValues = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_filters);
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.applyBtn).setOnClickListener(v -> apply());
    }

    /** Drops the selected values of one filter. */
    public void clearSelections(String filterKey) {
        java.util.Iterator it = selectedFilterValues.iterator();
        while (it.hasNext()) {
            Object value = it.next();
            if (value instanceof filtermodel.FilterValue && filterKey != null && filterKey.equals(((filtermodel.FilterValue) value).key)) {
                it.remove();
            }
        }
        filtersChanged = true;
    }

    public void apply() {
        Intent result = new Intent();
        result.putExtra("categoryChanged", categoryChanged);
        result.putExtra("filtersChanged", filtersChanged);
        setResult(RESULT_OK, result);
        finish();
    }
}
