/*
 * Wraps the shared checkBoxes adapter, delegating holder creation, binding and the count to it and
 * adding a colour swatch to each bound box. The filter screen's choices for filterKey are copied
 * into selectedColors and, unlike the category page, always written back when the view is
 * destroyed. selectedColors is a raw list because checkBoxes takes a raw List.
 */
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
import com.belrito.base.activity.CommonFiltersActivity;

import java.util.ArrayList;
import com.belrito.base.fragment.BaseFragment;

/**
 * A colour filter page (filterKey, the colour "values"): each colour a check box on its swatch (grey for a colour
 * without a plain name); Clear drops the chosen ones; the choice goes to the filter screen when the page closes.
 */
public class FilterColorTypeFragment extends BaseFragment {

    public RecyclerView recyclerView;
    /**
     * Holds the FilterValue objects that checkBoxes adds and removes.
     */
    public final ArrayList selectedColors = new ArrayList();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_list, container, false);
        recyclerView = view.findViewById(R.id.filterRv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        view.findViewById(R.id.clearBtn).setOnClickListener(new app.ui.click.ViewClickHandler(this));
        selectedColors.addAll(((CommonFiltersActivity) getActivity()).chosen(args().getString("filterKey")));
        // false lets several colours be chosen at once.
        RecyclerView.Adapter<RecyclerView.ViewHolder> boxes = FilterListTypeFragment.checkBoxes(args(), selectedColors, false);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return boxes.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The delegate sets text, checked state and listener first; the swatch is added
                // afterwards so it is not overwritten.
                boxes.onBindViewHolder(holder, position);
                int swatch;
                try {
                    // Values are lowercased before Color.parseColor, so "Red" parses as "red",
                    // while a name it does not know, such as "Light Blue", throws and falls back
                    // to grey.
                    swatch = android.graphics.Color.parseColor(args().getStringArrayList("values").get(position).toLowerCase(java.util.Locale.ROOT));
                } catch (IllegalArgumentException unnamed) {
                    swatch = android.graphics.Color.GRAY;
                }
                android.graphics.drawable.ColorDrawable square = new android.graphics.drawable.ColorDrawable(swatch);
                // A ColorDrawable has no intrinsic size, and setCompoundDrawables uses the
                // drawable's bounds, so a 48 by 48 pixel square is set explicitly.
                square.setBounds(0, 0, 48, 48);
                ((android.widget.CheckBox) holder.itemView).setCompoundDrawables(null, null, square, null);
                ((android.widget.CheckBox) holder.itemView).setCompoundDrawablePadding(24);
            }

            @Override
            public int getItemCount() {
                return boxes.getItemCount();
            }
        });
        return view;
    }

    /**
     * Writes back on every view destruction, replacing the screen's choices for this key even when
     * nothing changed.
     */
    @Override
    public void onDestroyView() {
        ((CommonFiltersActivity) getActivity()).replaceSelections(args().getString("filterKey"), selectedColors);
        super.onDestroyView();
    }
}
