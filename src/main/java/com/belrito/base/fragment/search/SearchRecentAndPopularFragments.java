/*
 * Sets up the search screen's popular products row as a horizontal list. PopularProductAdapter
 * shows each element of a raw list as one text cell. A ListItem shows its title and anything else
 * shows its string form. The holder remembers the position and element it was last bound to.
 */
package com.belrito.base.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.R;
import com.belrito.base.view.BelritoTextView;

import java.util.List;
import com.belrito.base.fragment.BaseFragment;

/**
 * Recent searches and popular products of the search screen.
 */
public class SearchRecentAndPopularFragments extends BaseFragment {

    /** The popular products row. */
    public class PopularProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final SearchRecentAndPopularFragments outer = SearchRecentAndPopularFragments.this;
        /**
         * The list is kept by reference, not copied; getItemCount and onBindViewHolder read it as
         * it stands when they run.
         */
        public final List items;

        /** A product cell; item.value is the product. */
        public class ProductHolder extends RecyclerView.ViewHolder {
            public final PopularProductAdapter parent = PopularProductAdapter.this;
            /**
             * Set on each bind. The key is the position as a string and the value is the bound
             * element; it stays null until the holder is first bound.
             */
            public java.util.Map.Entry<String, Object> item;

            public ProductHolder(View view) {
                super(view);
            }
        }

        public PopularProductAdapter(List items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each cell is a bare BelritoTextView built in code, with no layout file.
            // onBindViewHolder casts itemView to TextView and the holder to ProductHolder, so both
            // casts depend on this.
            return new ProductHolder(new BelritoTextView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Elements of any type are accepted. A ListItem shows its title and anything else goes
            // through String.valueOf, so a null element shows "null".
            Object product = items.get(position);
            ((ProductHolder) holder).item = new java.util.AbstractMap.SimpleEntry<>(String.valueOf(position), product);
            ((TextView) holder.itemView).setText(product instanceof app.model.ListItem ? ((app.model.ListItem) product).title : String.valueOf(product));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public RecyclerView popularList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_recent_popular, container, false);
        popularList = view.findViewById(R.id.popularRv);
        // Horizontal and not reversed: items run from the start edge in list order.
        popularList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        return view;
    }
}
