package com.belrito.theme3.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;

/**
 * A product list of theme 3 (grid or list page); a tap opens the product.
 */
public class Theme3ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final ArrayList items;
    public String screenName;

    /** A product cell. */
    public class ItemListHolder extends RecyclerView.ViewHolder {
        public final Theme3ItemListAdapter outer = Theme3ItemListAdapter.this;
        public app.model.ListItem product;

        public ItemListHolder(View view) {
            super(view);
        }
    }

    public Theme3ItemListAdapter(Context context, ArrayList items, String screenName) {
        this.context = context;
        this.items = items;
        this.screenName = screenName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BelritoTextView row = new BelritoTextView(parent.getContext());
        int pad = BelritoUtils.dpToPx(parent.getContext(), 12);
        row.setPadding(pad, pad, pad, pad);
        return new ItemListHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ItemListHolder cell = (ItemListHolder) holder;
        Object item = items.get(position);
        cell.product = item instanceof app.model.ListItem ? (app.model.ListItem) item : null;
        ((TextView) holder.itemView).setText(cell.product != null ? cell.product.title : String.valueOf(item));
        holder.itemView.setOnClickListener(v -> {
            if (cell.product != null) {
                Intent intent = new Intent(context, BelritoUtils.getActivityClass("productDetail", true));
                intent.putExtra("productId", cell.product.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
