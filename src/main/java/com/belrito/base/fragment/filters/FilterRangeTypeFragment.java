package com.belrito.base.fragment.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.base.R;

import com.belrito.base.fragment.BaseFragment;

/**
 * A range filter page (price) with its min and max.
 */
public class FilterRangeTypeFragment extends BaseFragment {

    public app.filter.FilterItem filter;
    public TextView minText, maxText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_range, container, false);
        minText = view.findViewById(R.id.minTv);
        maxText = view.findViewById(R.id.maxTv);
        return view;
    }
}
