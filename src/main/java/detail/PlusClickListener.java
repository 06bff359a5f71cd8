package detail;

import android.view.View;

import com.belrito.theme3.activity.Theme3ProductDetailActivity;

/** The plus button: raises the amount to add by one. */
public class PlusClickListener implements View.OnClickListener {
    public final Theme3ProductDetailActivity activity;

    public PlusClickListener(Theme3ProductDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int amount = Integer.parseInt(activity.getAmountText().getText().toString());
        activity.getAmountText().setText(String.valueOf(amount + 1));
    }
}
