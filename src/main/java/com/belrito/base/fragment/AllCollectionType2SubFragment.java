/*
 * Inflates the same type 2 collection layout as the all-collections page, but attaches no click
 * listener to any of its rows.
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
 * The sub-collections of a collection (type 2).
 */
public class AllCollectionType2SubFragment extends BaseFragment {

    /**
     * Static, so a single value is shared by every instance and lives as long as the process.
     */
    public static int s;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_collection_type2, container, false);
        return view;
    }
}
