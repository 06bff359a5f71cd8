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
 * A filter page of values (filterKey); selectedValues are the chosen ones.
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
        return view;
    }
}
