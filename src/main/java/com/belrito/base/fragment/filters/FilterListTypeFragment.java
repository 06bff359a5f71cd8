package com.belrito.base.fragment.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.base.R;

import java.util.ArrayList;
import com.belrito.base.fragment.BaseFragment;

/**
 * A filter page of values (filterKey, the "values" argument) as check boxes; selectedValues are the
 * chosen ones, at first the filter screen's. Its button hands them to the filter screen.
 */
public class FilterListTypeFragment extends BaseFragment {

    public String filterKey;
    public ArrayList<filtermodel.FilterValue> selectedValues = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_list, container, false);
        filterKey = args().getString("filterKey");
        view.findViewById(R.id.clearBtn).setOnClickListener(new app.ui.click.ViewClickHandler(this));
        ((android.widget.TextView) view.findViewById(R.id.clearBtn)).setText(R.string.view_apply);
        for (Object value : ((com.belrito.base.activity.CommonFiltersActivity) getActivity()).selectedFilterValues) {
            if (filterKey.equals(((filtermodel.FilterValue) value).key)) selectedValues.add((filtermodel.FilterValue) value);
        }
        ArrayList<String> values = args().getStringArrayList("values");
        androidx.recyclerview.widget.RecyclerView list = view.findViewById(R.id.filterRv);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        list.setAdapter(new androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new androidx.recyclerview.widget.RecyclerView.ViewHolder(new android.widget.CheckBox(parent.getContext())) {};
            }

            @Override
            public void onBindViewHolder(@NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
                android.widget.CheckBox box = (android.widget.CheckBox) holder.itemView;
                String value = values.get(position);
                box.setOnCheckedChangeListener(null);
                box.setText(value);
                box.setChecked(selected(value) != null);
                box.setOnCheckedChangeListener((b, on) -> {
                    if (!on) {
                        selectedValues.remove(selected(value));
                        return;
                    }
                    filtermodel.FilterValue chosen = new filtermodel.FilterValue();
                    chosen.key = filterKey;
                    chosen.label = chosen.value = value;
                    selectedValues.add(chosen);
                });
            }

            @Override
            public int getItemCount() {
                return values.size();
            }
        });
        return view;
    }

    filtermodel.FilterValue selected(String value) {
        for (filtermodel.FilterValue chosen : selectedValues) {
            if (value.equals(chosen.value)) return chosen;
        }
        return null;
    }
}
