/*
 * Looks up the product named by the "productId" argument in the Realm cache, shows its variants in
 * a horizontal list and keeps the chosen variant in viewModel. The add-to-cart button always runs
 * QuickAddClickListener first; only when a variant is chosen does it show progress and slide the
 * sheet down, leaving the rest to QuickAddAnimationListener. A product with exactly one variant
 * has it chosen up front, so the button works without a tap.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.base.R;
import com.belrito.base.view.BelritoButton;

/**
 * A product\x27s variants and add-to-basket over the list it was opened from.
 */
public class QuickAddToCartBottomSheetFragment extends androidx.fragment.app.DialogFragment {

    public static String[] productIds;
    public static int position;
    public app.model.ListItem product;
    public View rootView, progressView;
    public BelritoButton addToCartButton;
    /**
     * Holds the only selection state; VariantAdapter taps and the single-variant preset both write
     * selectedVariant.
     */
    public ViewModel viewModel = new ViewModel();

    /** The page state: the chosen variant. */
    public static class ViewModel {
        public app.model.Variant selectedVariant;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quick_add_to_cart, container, false);
        rootView = view;
        progressView = view.findViewById(R.id.progressView);
        addToCartButton = view.findViewById(R.id.addToCartBtn);
        // A missing arguments bundle gives a null id instead of a crash here.
        String productId = getArguments() == null ? null : getArguments().getString("productId");
        product = app.checkout.CacheHelper.findProduct(io.realm.Realm.getDefaultInstance(), productId);
        // With one variant there is nothing to choose, so it is preselected.
        if (product != null && product.getVariants() != null && product.getVariants().size() == 1) {
            viewModel.selectedVariant = product.getVariants().get(0);
        }
        // With no product found, no variant list is set up and selectedVariant stays null, so the
        // button only runs quickAdd.
        if (product != null) {
            com.belrito.base.adapter.VariantAdapter variants = new com.belrito.base.adapter.VariantAdapter(requireActivity(), product.getVariants());
            // Each tap replaces the previous choice.
            variants.onChoose = variant -> viewModel.selectedVariant = variant;
            androidx.recyclerview.widget.RecyclerView variantList = view.findViewById(R.id.variantRv);
            variantList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext(), androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
            variantList.setAdapter(variants);
        }
        app.checkout2.QuickAddClickListener quickAdd = new app.checkout2.QuickAddClickListener(this, productId);
        // Once the customizer opens with the chosen variant, the sheet slides away and closes (QuickAddAnimationListener).
        addToCartButton.setOnClickListener(v -> {
            // Runs whether or not a variant is chosen; the check below only decides whether the
            // sheet animates away.
            quickAdd.onClick(v);
            if (viewModel.selectedVariant != null) {
                progressView.setVisibility(View.VISIBLE);
                // Translating by the current height moves the sheet fully below where it sits.
                rootView.animate().translationY(rootView.getHeight()).setListener(new app.checkout2.QuickAddAnimationListener(this));
            }
        });
        view.findViewById(R.id.detailBtn).setOnClickListener(new app.ui.click.ViewClickHandler(this));
        return view;
    }
}
