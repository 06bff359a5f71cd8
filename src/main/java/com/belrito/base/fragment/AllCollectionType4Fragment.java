/*
 * Inflates the type 4 grid layout, keeps the link argument as collectionId, and sends taps on the
 * all-products row to a ViewClickHandler built with this page.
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
 * All collections as a grid (type 4); a collection opens its product list.
 */
public class AllCollectionType4Fragment extends BaseFragment {

    /**
     * Set when the view is created; args() is never null, but getString gives null when the link
     * key is missing.
     */
    public String collectionId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_collection_type4, container, false);
        collectionId = args().getString("link");
        view.findViewById(R.id.allProductsLy).setOnClickListener(new app.ui.click.ViewClickHandler(this));
        return view;
    }
}
