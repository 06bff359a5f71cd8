/*
 * Copies the filter screen's choices for filterKey into chosen and shows the values as
 * single-choice check boxes through FilterListTypeFragment.checkBoxes. The choices are written
 * back in onDestroyView only when the host's categoryChanged flag is set, so unconfirmed edits are
 * dropped. The host must be CommonFiltersActivity; the casts throw ClassCastException otherwise.
 */
package com.belrito.base.fragment.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.base.R;
import com.belrito.base.activity.CommonFiltersActivity;

import java.util.ArrayList;
import com.belrito.base.fragment.BaseFragment;

/**
 * The category filter page: the collections (filterKey, "values" with their "labels"), one chosen at a time; its
 * button marks the category changed and goes back, and the choice goes to the filter screen then.
 */
public class FilterCategoriesFragment extends BaseFragment {

    /**
     * A working copy; edits stay local until onDestroyView.
     */
    public final ArrayList<filtermodel.FilterValue> chosen = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_list, container, false);
        // The shared layout's clear button is relabelled as apply, and its click goes to
        // ViewClickHandler.
        view.findViewById(R.id.clearBtn).setOnClickListener(new app.ui.click.ViewClickHandler(this));
        ((android.widget.TextView) view.findViewById(R.id.clearBtn)).setText(R.string.view_apply);
        chosen.addAll(((CommonFiltersActivity) getActivity()).chosen(args().getString("filterKey")));
        androidx.recyclerview.widget.RecyclerView list = view.findViewById(R.id.filterRv);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext()));
        // true makes the boxes single-choice, so picking a category unchecks the previous one.
        list.setAdapter(FilterListTypeFragment.checkBoxes(args(), chosen, true));
        return view;
    }

    @Override
    public void onDestroyView() {
        CommonFiltersActivity screen = (CommonFiltersActivity) getActivity();
        // When the flag is not set, changes made on this page are discarded.
        if (screen.categoryChanged) {
            screen.replaceSelections(args().getString("filterKey"), chosen);
        }
        super.onDestroyView();
    }
}
