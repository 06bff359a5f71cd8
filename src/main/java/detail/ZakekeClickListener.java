package detail;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.theme3.activity.Theme3ProductDetailActivity;

/** The customize entry: opens the Zakeke customizer for the product (its numeric id); a result 700 resets the amount. */
public class ZakekeClickListener implements View.OnClickListener {
    public final Theme3ProductDetailActivity activity;
    public final String productHandle;

    public ZakekeClickListener(Theme3ProductDetailActivity activity, String productHandle) {
        this.activity = activity;
        this.productHandle = productHandle;
    }

    @Override
    public void onClick(View view) {
        // Request code 700 marks this result on return; the extra carries the handle given to this
        // listener.
        activity.startActivityForResult(new Intent(activity, CustomizeProductDetailActivity.class)
                .putExtra("productHandle", productHandle), 700);
    }
}
