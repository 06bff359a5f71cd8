/*
 * Shows a filter's values as check boxes over selectedValues, which starts as a copy of the filter
 * screen's choices for filterKey; this class writes nothing back itself, and its button click goes
 * to ViewClickHandler. checkBoxes is the shared adapter the category and colour pages also use,
 * and selected looks up a choice by value for it. Each chosen value is kept as a FilterValue
 * carrying key, value and label.
 */
package com.belrito.base.fragment.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.base.R;

import java.util.ArrayList;
import java.util.List;
import com.belrito.base.fragment.BaseFragment;

/**
 * A filter page of values (filterKey, the "values" argument, shown by their "labels") as check boxes; selectedValues
 * are the chosen ones, at first the filter screen's. Its button hands them to the filter screen.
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
        selectedValues.addAll(((com.belrito.base.activity.CommonFiltersActivity) getActivity()).chosen(filterKey));
        androidx.recyclerview.widget.RecyclerView list = view.findViewById(R.id.filterRv);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        list.setAdapter(checkBoxes(args(), selectedValues, false));
        return view;
    }

    /** The page's values as check boxes that add to and drop from chosen (single: one at a time). */
    static androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder> checkBoxes(Bundle args, List chosen, boolean single) {
        // Read once and stored in every FilterValue the adapter creates.
        String key = args.getString("filterKey");
        ArrayList<String> values = args.getStringArrayList("values");
        // Without labels the raw values are shown; when given, labels must be as long as values,
        // since both are indexed by position.
        ArrayList<String> labels = args.containsKey("labels") ? args.getStringArrayList("labels") : values;
        return new androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new androidx.recyclerview.widget.RecyclerView.ViewHolder(new android.widget.CheckBox(parent.getContext())) {};
            }

            @Override
            public void onBindViewHolder(@NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
                android.widget.CheckBox box = (android.widget.CheckBox) holder.itemView;
                String value = values.get(position);
                // The listener is removed before setChecked so restoring a recycled box's state
                // does not fire the previous row's listener and edit chosen.
                box.setOnCheckedChangeListener(null);
                box.setText(labels.get(position));
                // Checked when any chosen entry has this value.
                box.setChecked(selected(chosen, value) != null);
                box.setOnCheckedChangeListener((b, on) -> {
                    if (!on) {
                        // Removes the stored entry, found by value, rather than a new object that
                        // would not match.
                        chosen.remove(selected(chosen, value));
                        return;
                    }
                    if (single) {
                        // Clearing before adding keeps at most one choice in single mode.
                        chosen.clear();
                    }
                    filtermodel.FilterValue choice = new filtermodel.FilterValue();
                    choice.key = key;
                    choice.value = value;
                    choice.label = labels.get(position);
                    chosen.add(choice);
                    if (single) {
                        // The old box still shows as checked, so a full rebind is needed: with {A}
                        // chosen, tapping B leaves {B} and redraws A unchecked.
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return values.size();
            }
        };
    }

    /**
     * Returns the first entry with this value, ignoring its key, or null; value must not be null,
     * and every element must be a FilterValue or the cast throws.
     */
    static filtermodel.FilterValue selected(List chosen, String value) {
        for (Object choice : chosen) {
            if (value.equals(((filtermodel.FilterValue) choice).value)) return (filtermodel.FilterValue) choice;
        }
        return null;
    }
}
