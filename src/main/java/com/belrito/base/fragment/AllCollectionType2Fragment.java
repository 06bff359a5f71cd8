/*
 * Inflates the type 2 collection list layout and sends taps on its all-products row to a
 * ViewClickHandler built with this page; no other view on the page gets a listener here.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.base.R;

/**
 * All collections as a list (type 2); the "all products" row opens the product list.
 */
public class AllCollectionType2Fragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_collection_type2, container, false);
        // The handler gets this page as its argument, and what a tap does is decided inside that
        // handler.
        view.findViewById(R.id.allProductsLy).setOnClickListener(new app.ui.click.ViewClickHandler(this));
        return view;
    }
}
