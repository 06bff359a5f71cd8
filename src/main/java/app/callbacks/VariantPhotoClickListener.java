/*
 * Opens the photo screen for the current variant product. BelritoUtils.getActivityClass with key
 * showPhoto and false supplies the target class. The intent carries productId and
 * from=chooseVariant.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.belrito.base.activity.ChooseVariantActivity;
import com.belrito.base.util.BelritoUtils;

public class VariantPhotoClickListener implements View.OnClickListener {
    public final ChooseVariantActivity activity;

    public VariantPhotoClickListener(ChooseVariantActivity chooseVariantActivity) {
        this.activity = chooseVariantActivity;
    }

    public final void onClick(View view) {
        ChooseVariantActivity chooseVariantActivity = this.activity;
        Intent intent = new Intent(chooseVariantActivity, BelritoUtils.getActivityClass("showPhoto", false));
        intent.putExtra("productId", chooseVariantActivity.productId);
        intent.putExtra("from", "chooseVariant");
        chooseVariantActivity.startActivity(intent);
    }
}
