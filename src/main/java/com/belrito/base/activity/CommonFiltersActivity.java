package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;

import com.belrito.base.R;

import java.util.ArrayList;

/**
 * The filters of a product list (category, colour, list and range filters as pages). Opened for a
 * result with the list filter's "filterKey", its "values" and the "selected" ones; Apply hands back
 * the selected values ("values") with the changed flags.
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
        String key = getIntent().getStringExtra("filterKey");
        for (String selected : getIntent().getStringArrayListExtra("selected")) {
            filtermodel.FilterValue value = new filtermodel.FilterValue();
            value.key = key;
            value.label = value.value = selected;
            selectedFilterValues.add(value);
        }
        com.belrito.base.fragment.filters.FilterListTypeFragment page = new com.belrito.base.fragment.filters.FilterListTypeFragment();
        page.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).addToBackStack(null).commit();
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
        ArrayList<String> values = new ArrayList<>();
        for (Object value : selectedFilterValues) {
            values.add(((filtermodel.FilterValue) value).value);
        }
        result.putStringArrayListExtra("values", values);
        setResult(RESULT_OK, result);
        finish();
    }
}
