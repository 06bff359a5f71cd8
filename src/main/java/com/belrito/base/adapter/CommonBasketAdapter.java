package com.belrito.base.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoTextView;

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
        return new ArrayList<>(quantities.keySet()).get(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return textRow(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String variantId = variantAt(position);
        app.model.Variant variant = app.checkout.CacheHelper.getVariant(variantId);
        int quantity = quantities.get(variantId);
        com.shopify.buy3.b_2.p1_2 line = activity.checkoutLine(variantId);
        String title = line != null ? line.o() + " - " + line.p().t() : variant != null && variant.title != null ? variant.title : variantId;
        double price = activity.unitPrice(variantId) * quantity;
        ((TextView) holder.itemView).setText(title + " x " + quantity + "  "
                + BelritoUtils.formatPrice(price, BelritoApplication.instance.getCurrentCurrency().code));
    }

    @Override
    public int getItemCount() {
        return quantities == null ? 0 : quantities.size();
    }

    static RecyclerView.ViewHolder textRow(ViewGroup parent) {
        BelritoTextView row = new BelritoTextView(parent.getContext());
        int pad = BelritoUtils.dpToPx(parent.getContext(), 12);
        row.setPadding(pad, pad, pad, pad);
        return new RecyclerView.ViewHolder(row) {
        };
    }
}
