package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;
import com.belrito.base.view.ShopneyProgressBar;

/**
 * The customer\x27s orders.
 */
public class CommonOrderFragment extends BaseFragment {

    public RecyclerView orderList;
    public View emptyLayout;
    public ShopneyProgressBar progressBar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_order, container, false);
        orderList = view.findViewById(R.id.orderRv);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        progressBar = view.findViewById(R.id.progressBar);
        orderList.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }
}
