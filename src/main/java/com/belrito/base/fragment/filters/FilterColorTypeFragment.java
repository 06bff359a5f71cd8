package com.belrito.base.fragment.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;

import java.util.ArrayList;
import com.belrito.base.fragment.BaseFragment;

/**
 * A colour filter page (swatches).
 */
public class FilterColorTypeFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public final ArrayList selectedColors = new ArrayList();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_list, container, false);
        recyclerView = view.findViewById(R.id.filterRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        view.findViewById(R.id.clearBtn).setOnClickListener(new app.ui.click.ViewClickHandler(this));
        return view;
    }
}
