package detail;

import android.view.View;

import com.belrito.theme3.activity.Theme3ProductDetailActivity;

/** The plus button: raises the amount to add by one, not above the chosen variant's available quantity when the store tells it. */
public class PlusClickListener implements View.OnClickListener {
    public final Theme3ProductDetailActivity activity;

    public PlusClickListener(Theme3ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int amount = Integer.parseInt(activity.getAmountText().getText().toString());
        app.model.Variant variant = activity.getCommonVariant() == null ? null : activity.getCommonVariant().selectedVariant;
        // No selected variant or no known stock means no cap; with stock 3 the amount stops at 3.
        if (variant == null || variant.getQuantityAvailable() == null || amount < variant.getQuantityAvailable()) {
            activity.getAmountText().setText(String.valueOf(amount + 1));
        }
    }
}
