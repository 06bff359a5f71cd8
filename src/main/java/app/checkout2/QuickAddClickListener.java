/*
 * Handles a tap in the quick-add sheet by opening CustomizeProductDetailActivity with the product
 * id and the selected variant's id as extras. Without a product id or a selected variant, it
 * instead posts a task built from this listener to run on the root view 200 ms later.
 */
package app.checkout2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.fragment.QuickAddToCartBottomSheetFragment;
import com.belrito.base.util.BelritoUtils;

import graphsupport.AddressInput;

public class QuickAddClickListener implements View.OnClickListener {

    public final String productId;
    public final QuickAddToCartBottomSheetFragment quickAddFragment;

    public QuickAddClickListener(QuickAddToCartBottomSheetFragment fragment, String productId) {
        this.quickAddFragment = fragment;
        this.productId = productId;
    }

    @Override
    public void onClick(View view) {
        // TextUtils.isEmpty treats null and "" alike, so either one sends the tap to the delayed
        // branch.
        if (!TextUtils.isEmpty(productId) && quickAddFragment.viewModel.selectedVariant != null) {
            Intent intent = new Intent(quickAddFragment.getContext(), CustomizeProductDetailActivity.class);
            intent.putExtra("productId", productId);
            // The variant id goes through BelritoUtils.extractId and is stored as a string via
            // String.valueOf.
            intent.putExtra("chooseVariant", String.valueOf(BelritoUtils.extractId(new AddressInput(quickAddFragment.viewModel.selectedVariant.getId()))));
            quickAddFragment.startActivity(intent);
        } else {
            quickAddFragment.rootView.postDelayed(new androidx.appcompat.widget.a_2(this), 200L);
        }
    }
}
