/*
 * Binds a raw list to rows built in code: a title that fills the width and a "+" label shown only
 * when the cached app config enables quick add. A row tap shows a loading dialog and looks the
 * product up by id, passing the holder, the dialog and the result to an ActionTask. The "+" tap
 * runs quickAdd, which takes one of three paths. The context must be an Activity, and for the
 * sheet path a FragmentActivity.
 */
package com.belrito.theme3.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;

/**
 * A product list of theme 3 (grid or list page); a tap looks the product up and opens it (ActionTask 21). With the store's
 * quick add on, a tile's + adds a product of one variant straight to the basket and lets the user choose among several
 * (the variant chooser), or with product customization on shows the quick-add sheet.
 */
public class Theme3ItemListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * Entries that are not ListItem are still shown, using their String.valueOf text, but their
     * row taps do nothing.
     */
    public final ArrayList items;
    public String screenName;

    /** A product cell. */
    public class ItemListHolder extends RecyclerView.ViewHolder {
        public final Theme3ItemListAdapter outer = Theme3ItemListAdapter.this;
        /**
         * This is null for entries that are not ListItem and is reassigned on every bind.
         */
        public app.model.ListItem product;
        public TextView titleView, quickAddView;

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
        LinearLayout row = new LinearLayout(parent.getContext());
        ItemListHolder holder = new ItemListHolder(row);
        holder.titleView = new BelritoTextView(parent.getContext());
        holder.quickAddView = new BelritoTextView(parent.getContext());
        holder.quickAddView.setText(com.belrito.base.R.string.view_plus);
        int pad = BelritoUtils.dpToPx(parent.getContext(), 12);
        holder.titleView.setPadding(pad, pad, pad, pad);
        holder.quickAddView.setPadding(pad, pad, pad, pad);
        // The config is read only when a row view is created, so rows that are recycled keep the
        // visibility they had at creation.
        holder.quickAddView.setVisibility(app.checkout.CacheHelper.getAppConfig(io.realm.n0_2.b0()).quickAddEnabled ? View.VISIBLE : View.GONE);
        // Width 0 with weight 1 lets the title take all the space left over after the plus label's
        // own width.
        row.addView(holder.titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(holder.quickAddView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ItemListHolder cell = (ItemListHolder) holder;
        Object item = items.get(position);
        cell.product = item instanceof app.model.ListItem ? (app.model.ListItem) item : null;
        cell.titleView.setText(cell.product != null ? cell.product.title : String.valueOf(item));
        // The listener is set again on each bind and reads cell.product at click time, so a
        // recycled holder acts on its current product.
        holder.itemView.setOnClickListener(v -> {
            if (cell.product != null) {
                AlertDialog dialog = BelritoUtils.createLoadingDialog((Activity) context);
                dialog.show();
                app.shopify.api.AppConfigLoader.loadProduct(new graphsupport.AddressInput(cell.product.getId()),
                        new app.callbacks.ProductLookupCallback((Activity) context, success -> new app.callbacks.ActionTask(cell, dialog, success)));
            }
        });
        // The position captured at bind time is passed on as the tapped index.
        cell.quickAddView.setOnClickListener(v -> quickAdd(cell.product, position));
    }

    /** Quick add: the sheet with customization on, else one variant to the basket (ProductVariantDialogTask 2), else the variant chooser (ProductVariantDialogTask 1). */
    public void quickAdd(app.model.ListItem product, int position) {
        Activity activity = (Activity) context;
        // The sheet path stores the ids of all items, in list order, and the tapped position in
        // static fields of the fragment class, which every instance shares, before showing the
        // sheet; the tapped product's id goes in its arguments under productId.
        if (model.ProductTagChecker.isZakekeEnabled()) {
            com.belrito.base.fragment.QuickAddToCartBottomSheetFragment sheet = new com.belrito.base.fragment.QuickAddToCartBottomSheetFragment();
            com.belrito.base.fragment.QuickAddToCartBottomSheetFragment.productIds = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                com.belrito.base.fragment.QuickAddToCartBottomSheetFragment.productIds[i] = ((app.model.ListItem) items.get(i)).getId();
            }
            com.belrito.base.fragment.QuickAddToCartBottomSheetFragment.position = position;
            android.os.Bundle args = new android.os.Bundle();
            args.putString("productId", product.getId());
            sheet.setArguments(args);
            sheet.show(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), "quickAdd");
            return;
        }
        // The loading dialog is shown before either load and handed to its callback.
        AlertDialog dialog = BelritoUtils.createLoadingDialog(activity);
        dialog.show();
        graphsupport.AddressInput id = new graphsupport.AddressInput(product.getId());
        // Only a non-null list with exactly one variant takes the direct path; a null list, no
        // variants, or two or more variants go to the chooser.
        if (product.getVariants() != null && product.getVariants().size() == 1) {
            app.shopify.api.AppConfigLoader.loadProduct(id, new retry.AddToBasketRetryCallback(activity, dialog, product.getVariants().get(0).getId(), product.getId(), 0));
        } else {
            // The chooser receives the product, mode 1 and a one-element array holding just this
            // product's id.
            app.shopify.api.AppConfigLoader.loadProduct(id, new app.callbacks.ProductLookupCallback(activity,
                    success -> new app.callbacks.ProductVariantDialogTask(dialog, success, activity, product, 1, new String[]{product.getId()})));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
