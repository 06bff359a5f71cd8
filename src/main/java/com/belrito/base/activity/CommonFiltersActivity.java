package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;

import com.belrito.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters of a product list (category, colour, list and range filters as pages). Opened for a
 * result with the list filter's "filterKey", its "values" and the "selected" ones (their filters' "keys", if
 * several), or with a search service's "answer", whose filter tree it lists; Apply hands back the selected values
 * ("values", "keys") with the changed flags.
 */
public class CommonFiltersActivity extends BelritoBaseActivity {

    public boolean categoryChanged, filtersChanged;
    public final ArrayList selectedFilterValues = new ArrayList();
    /** The filters of the search answer ("answer"), if any. */
    public ArrayList<app.filter.FilterItem> filters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_filters);
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.applyBtn).setOnClickListener(v -> apply());
        ArrayList<String> selected = getIntent().getStringArrayListExtra("selected");
        ArrayList<String> keys = getIntent().getStringArrayListExtra("keys");
        // Callers must always pass "selected", even if it is empty, because the loop reads its
        // size.
        for (int i = 0; i < selected.size(); i++) {
            filtermodel.FilterValue value = new filtermodel.FilterValue();
            // Without "keys", every selected value belongs to the one "filterKey". With "keys",
            // the two lists pair by index, so keys must be at least as long as selected, e.g.
            // selected [red, blue] with keys [color, color].
            value.key = keys == null ? getIntent().getStringExtra("filterKey") : keys.get(i);
            // Only values come in, so a value's label is the value itself.
            value.label = value.value = selected.get(i);
            selectedFilterValues.add(value);
        }
        String answer = getIntent().getStringExtra("answer");
        try {
            // An answer that does not parse counts as no answer, and the screen falls back to the
            // single list page.
            filters = answer == null ? new ArrayList<>() : app.parser.JsonParser.parseFilters(new org.json.JSONObject(answer));
        } catch (org.json.JSONException unreadable) {
            filters = new ArrayList<>();
        }
        // Without search filters, the list page opens straight away with the caller's own extras
        // as its arguments. No back-stack listener is added in this case.
        if (filters.isEmpty()) {
            open(new com.belrito.base.fragment.filters.FilterListTypeFragment(), getIntent().getExtras());
            return;
        }
        // The rows are rebuilt after each page closes, so their counts show what that page chose.
        getSupportFragmentManager().addOnBackStackChangedListener(this::showFilters);
        showFilters();
    }

    /** The filters of the search answer, one row each with the number of its chosen values; a row opens its page. */
    public void showFilters() {
        android.view.ViewGroup rows = findViewById(R.id.filterGroupsLy);
        rows.removeAllViews();
        for (app.filter.FilterItem filter : filters) {
            android.widget.TextView row = new android.widget.TextView(this);
            int chosen = chosen(filter.key).size();
            // For example, "Colour (2)" for two chosen values. Nothing is appended when none are
            // chosen.
            row.setText(filter.label + (chosen == 0 ? "" : " (" + chosen + ")"));
            row.setPadding(48, 36, 48, 36);
            row.setTextColor(getResources().getColor(R.color.color_26));
            row.setOnClickListener(v -> openFilter(filter));
            rows.addView(row);
        }
    }

    /** The filter's page for its type: collections, colours, a range or a list of values. */
    public void openFilter(app.filter.FilterItem filter) {
        Bundle args = new Bundle();
        args.putString("filterKey", filter.key);
        ArrayList<String> values = new ArrayList<>(), labels = new ArrayList<>();
        for (filtermodel.FilterValue value : filter.values) {
            values.add(value.value);
            // values and labels are parallel by index, and the label carries the result count,
            // e.g. "Red (14)".
            labels.add(value.label + " (" + value.count + ")");
        }
        args.putStringArrayList("values", values);
        args.putStringArrayList("labels", labels);
        args.putDouble("min", filter.min);
        args.putDouble("max", filter.max);
        // Any type other than collection, swatch or range gets the plain list page.
        open("collection".equals(filter.type) ? new com.belrito.base.fragment.filters.FilterCategoriesFragment()
                : "swatch".equals(filter.type) ? new com.belrito.base.fragment.filters.FilterColorTypeFragment()
                : "range".equals(filter.type) ? new com.belrito.base.fragment.filters.FilterRangeTypeFragment()
                : new com.belrito.base.fragment.filters.FilterListTypeFragment(), args);
    }

    private void open(androidx.fragment.app.Fragment page, Bundle args) {
        page.setArguments(args);
        // The page is added over android.R.id.content rather than replacing the rows, and it goes
        // on the back stack. Back therefore closes it and fires showFilters.
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).addToBackStack(null).commit();
    }

    /** The selected values of one filter. */
    public ArrayList<filtermodel.FilterValue> chosen(String filterKey) {
        ArrayList<filtermodel.FilterValue> chosen = new ArrayList<>();
        for (Object value : selectedFilterValues) {
            // filterKey must not be null, because equals is called on it.
            if (filterKey.equals(((filtermodel.FilterValue) value).key)) chosen.add((filtermodel.FilterValue) value);
        }
        return chosen;
    }

    /** One filter's page closed with these values chosen. */
    public void replaceSelections(String filterKey, List chosen) {
        // The filter's old values are dropped before the new ones are added, so reopening a page
        // does not duplicate them.
        clearSelections(filterKey);
        // chosen must hold only FilterValue items, because chosen() and apply() cast every
        // element.
        selectedFilterValues.addAll(chosen);
    }

    /** Drops the selected values of one filter. */
    public void clearSelections(String filterKey) {
        java.util.Iterator it = selectedFilterValues.iterator();
        while (it.hasNext()) {
            Object value = it.next();
            // A null filterKey removes nothing, but the filters are still marked as changed.
            if (value instanceof filtermodel.FilterValue && filterKey != null && filterKey.equals(((filtermodel.FilterValue) value).key)) {
                it.remove();
            }
        }
        // This flag is set even when nothing was removed.
        filtersChanged = true;
    }

    /**
     * Returns the selection with RESULT_OK and closes the screen.
     */
    public void apply() {
        Intent result = new Intent();
        result.putExtra("categoryChanged", categoryChanged);
        result.putExtra("filtersChanged", filtersChanged);
        // values and keys are parallel by index, in selection order. This is the same pairing the
        // screen reads back as "selected" and "keys".
        ArrayList<String> values = new ArrayList<>(), keys = new ArrayList<>();
        for (Object value : selectedFilterValues) {
            values.add(((filtermodel.FilterValue) value).value);
            keys.add(((filtermodel.FilterValue) value).key);
        }
        result.putStringArrayListExtra("values", values);
        result.putStringArrayListExtra("keys", keys);
        setResult(RESULT_OK, result);
        finish();
    }
}
