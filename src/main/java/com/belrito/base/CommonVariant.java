package com.belrito.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import app.model.Variant;
import app.model.VariantType;
import events.MediaSelectEvent;
import events.VariantDeselectEvent;
import events.VariantSelectEvent;
import java.util.HashMap;
import model.ResultProduct;
import org.greenrobot.eventbus.EventBus;
import models.SelectedOption;

/**
 * The variant selection of the product page: the chosen option of each variant type, the variant
 * they select, and the price, stock and add-to-cart views it updates. selectorType "type1" is the
 * block selector the page builds itself; otherwise {@link #setupDefaultSelector} adds one drop-down
 * per variant type.
 */
public class CommonVariant {
    public final Context context;
    public final ResultProduct product;
    public String selectorType = "default";
    public TextView addToCartButton;
    public TextView priceView;
    public TextView compareAtPriceView;
    public TextView quantityText;
    public ImageView quantityIcon;
    public TextView vendorText;
    public ViewGroup stockLayout;
    public boolean hasStockInfo;
    /** The chosen value of each option name. */
    public final HashMap<String, String> selectedOptions = new HashMap<>();
    public Variant selectedVariant;

    public CommonVariant(Context context, ResultProduct product) {
        this.context = context;
        this.product = product;
    }

    /** Starts from the first variant for sale (else the first one). */
    public void initSelection() {
        // With no variants at all, start stays null, no option is chosen, and select(null)
        // disables adding to the cart.
        Variant start = null;
        for (Variant variant : product.getVariants()) {
            if (variant.isAvailableForSale()) {
                start = variant;
                break;
            }
        }
        if (start == null && !product.getVariants().isEmpty()) {
            start = product.getVariants().get(0);
        }
        // Cleared first so choices from an earlier selection do not mix with the new start
        // variant's options.
        selectedOptions.clear();
        if (start != null && start.getSelectedOptions() != null) {
            for (SelectedOption option : start.getSelectedOptions()) {
                selectedOptions.put(option.getName(), option.getValue());
            }
        }
        select(start);
    }

    /** Chooses a value of an option and selects the variant the choices match; the page hears of the choice, or of a cleared one. */
    public void selectOption(String name, String value) {
        // The choice is recorded before matching, so it is kept even when no variant matches and
        // later choices of other options combine with it.
        selectedOptions.put(name, value);
        for (Variant variant : product.getVariants()) {
            // A variant without options never matches.
            boolean matches = variant.getSelectedOptions() != null;
            if (matches) {
                for (SelectedOption option : variant.getSelectedOptions()) {
                    // Every option of the variant must equal the chosen value for its name; a name
                    // not chosen yet gives null, which matches only a null value. Chosen names the
                    // variant lacks are ignored, and the first match in list order wins.
                    if (!TextUtils.equals(option.getValue(), selectedOptions.get(option.getName()))) {
                        matches = false;
                        break;
                    }
                }
            }
            if (matches) {
                select(variant);
                // Posted after select so subscribers already see selectedVariant updated.
                EventBus.getDefault().post(new VariantSelectEvent(variant));
                return;
            }
        }
        // No variant matches: selectedVariant becomes null and adding to the cart is disabled.
        select(null);
        EventBus.getDefault().post(new VariantDeselectEvent());
    }

    /**
     * Adds a drop-down of values for each variant type to the layout, then makes the first
     * selection.
     */
    public void setupDefaultSelector(ViewGroup layout) {
        for (VariantType type : product.getVariantTypes()) {
            TextView label = new TextView(context);
            label.setText(type.getName());
            layout.addView(label);
            Spinner spinner = new Spinner(context);
            spinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, type.getValues()));
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectOption(type.getName(), type.getValues().get(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            layout.addView(spinner);
        }
        initSelection();
    }

    /**
     * Shows the variant's photo, prices and stock; no variant (or one not for sale) disables adding to the
     * cart.
     */
    private void select(Variant variant) {
        // Set even for null, so callers can tell that no variant is selected.
        selectedVariant = variant;
        boolean forSale = variant != null && variant.isAvailableForSale();
        // Each view is optional; a null view is skipped.
        if (addToCartButton != null) {
            addToCartButton.setEnabled(forSale);
        }
        if (variant == null) {
            return;
        }
        // The first media item whose image url equals the variant's is shown; two null urls also
        // count as equal.
        for (int i = 0; product.media != null && i < product.media.size(); i++) {
            if (TextUtils.equals(variant.imageUrl, product.media.get(i).imageUrl)) {
                EventBus.getDefault().post(new MediaSelectEvent(product.media.get(i).id)); // the gallery shows the variant's photo
                break;
            }
        }
        if (priceView != null) {
            priceView.setText(com.belrito.base.util.BelritoUtils.formatShownPrice(variant.getPrice(), variant.getCurrencyCode()));
        }
        if (compareAtPriceView != null) {
            // A compare-at price equal to the price is not shown as a discount.
            boolean discounted = variant.getCompareAtPrice() != null && !variant.getCompareAtPrice().equals(variant.getPrice());
            compareAtPriceView.setVisibility(discounted ? View.VISIBLE : View.GONE);
            compareAtPriceView.setText(discounted ? com.belrito.base.util.BelritoUtils.formatShownPrice(variant.getCompareAtPrice(), variant.getCurrencyCode()) : "");
        }
        if (quantityText != null) {
            // The stock message shows only when hasStockInfo is set; the layout is hidden for an
            // empty message too.
            quantityText.setText(hasStockInfo && variant.getStockMessage() != null ? variant.getStockMessage() : "");
        }
        if (stockLayout != null) {
            stockLayout.setVisibility(hasStockInfo && !TextUtils.isEmpty(variant.getStockMessage()) ? View.VISIBLE : View.GONE);
        }
    }
}
