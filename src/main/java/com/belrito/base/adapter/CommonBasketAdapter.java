/*
 * Shows one row per basket variant: a wide cell with the title, quantity and line total, then a
 * minus cell and a plus cell. The minus and plus cells ask the basket activity to change that
 * variant's quantity. Row order follows the key order of the quantities map, which is read from
 * the application once, at construction. The title comes from the activity's checkout line when
 * there is one, else from the cached variant's title, else it is the raw variant id.
 */
package com.belrito.base.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.util.BelritoUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The basket lines: variant, quantity and line price; quantities come from the basket, previousQuantities keeps the quantities before a stock correction.
 */
public class CommonBasketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final com.belrito.base.activity.CommonBasketActivity activity;
    public java.util.Map<String, Integer> quantities;
    public HashMap<String, Integer> previousQuantities;

    public CommonBasketAdapter(com.belrito.base.activity.CommonBasketActivity activity) {
        this.activity = activity;
        this.quantities = BelritoApplication.instance.getBasketQuantities();
    }

    public String variantAt(int position) {
        // Copies the key set into a new list on every call, so binding n rows costs O(n²). A
        // position keeps meaning the same variant only while the map is unchanged and iterates in
        // a fixed order.
        return new ArrayList<>(quantities.keySet()).get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        android.widget.LinearLayout row = new android.widget.LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only this cell gets zero width and weight 1, so it takes the space left over by the
        // minus and plus cells, which keep their natural width.
        row.addView(ReviewListAdapter.textRow(parent).itemView, new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(ReviewListAdapter.textRow(parent).itemView);
        row.addView(ReviewListAdapter.textRow(parent).itemView);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String variantId = variantAt(position);
        app.model.Variant variant = app.checkout.CacheHelper.getVariant(variantId);
        int quantity = quantities.get(variantId);
        com.shopify.buy3.b_2.p1_2 line = activity.checkoutLine(variantId);
        // A checkout line wins. Without one, a cached variant with a title gives that title, and
        // anything else falls back to the variant id.
        String title = line != null ? line.o() + " - " + line.p().t() : variant != null && variant.title != null ? variant.title : variantId;
        // The line total is unit price times quantity, e.g. 12.50 × 3 = 37.50, formatted with the
        // application's current currency code.
        double price = activity.unitPrice(variantId) * quantity;
        ViewGroup row = (ViewGroup) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(title + " x " + quantity + "  "
                + BelritoUtils.formatPrice(price, BelritoApplication.instance.getCurrentCurrency().code));
        // minus to 0 removes the line
        ((TextView) row.getChildAt(1)).setText("-");
        // The listeners capture the quantity from bind time, so with 2 shown, minus asks for 1 and
        // plus asks for 3.
        row.getChildAt(1).setOnClickListener(v -> activity.changeQuantity(variantId, quantity - 1));
        ((TextView) row.getChildAt(2)).setText("+");
        row.getChildAt(2).setOnClickListener(v -> activity.changeQuantity(variantId, quantity + 1));
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no quantities map is set.
        return quantities == null ? 0 : quantities.size();
    }
}
