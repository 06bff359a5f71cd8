/*
 * Click handler for the web checkout screen whose action depends on the mode given at
 * construction.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belrito.base.activity.CommonWebCheckoutActivity;
import com.belrito.base.util.BelritoUtils;

import app.checkout.CacheHelper;
import io.realm.Realm;

public final class CheckoutNavClickListener implements View.OnClickListener {
    public final int mode;
    public final CommonWebCheckoutActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Mode 0 leaves web checkout for the main screen and finishes this one. The "from"
                // extra tells the main screen whether a shipping request is cached ("review") or
                // not ("order").
                Class screenClass = BelritoUtils.getActivityClass(BelritoUtils.getMainScreenKey(), true);
                Intent intent = new Intent(activity, screenClass);
                intent.putExtra("from", (CacheHelper.getShippingRequest(Realm.b0()) != null) ? "review" : "order");
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            default: {
                // Other modes open the web view's current URL in whatever app handles ACTION_VIEW;
                // any exception is ignored.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.webView.getUrl())));
                } catch (Exception ex) {
                }
                break;
            }
        }
    }

    public CheckoutNavClickListener(CommonWebCheckoutActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
