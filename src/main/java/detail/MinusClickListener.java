/*
 * Parses the activity's amount text as an integer and writes back one less only when it exceeds 1:
 * for example, 2 becomes 1 and 1 stays 1. Text that is not a whole number makes parseInt throw
 * NumberFormatException.
 */
package detail;

import android.view.View;

import com.belrito.theme3.activity.Theme3ProductDetailActivity;

/** The minus button: lowers the amount to add by one, not below 1. */
public class MinusClickListener implements View.OnClickListener {
    public final Theme3ProductDetailActivity activity;

    public MinusClickListener(Theme3ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int amount = Integer.parseInt(activity.getAmountText().getText().toString());
        if (amount > 1) {
            activity.getAmountText().setText(String.valueOf(amount - 1));
        }
    }
}
