/*
 * Runs basket loading steps by action code. Code 0 hides progress and reloads the basket, code 1
 * refreshes prices, and code 2 re-enables discount input. Any other code requests each cached
 * basket product again. That bulk reload shares one counter and one result list across every
 * ProductLoadCallback it creates.
 */
package app.callbacks;

import android.view.View;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;

import app.checkout.CacheHelper;
import app.model.ListItem;
import graphsupport.AddressInput;
import app.shopify.api.AppConfigLoader;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class BasketLoadTask implements Runnable {
    public final int action;
    public final CommonBasketActivity activity;

    public BasketLoadTask(CommonBasketActivity commonBasketActivity, int action) {
        this.action = action;
        this.activity = commonBasketActivity;
    }

    public final void run() {
        CommonBasketActivity commonBasketActivity = this.activity;
        switch (action) {
            case 0:
                commonBasketActivity.progressLayout.setVisibility(View.GONE);
                commonBasketActivity.reloadBasket();
                return;
            case 1:
                commonBasketActivity.refreshPrices();
                return;
            case 2:
                commonBasketActivity.discountCodeButton.setEnabled(true);
                commonBasketActivity.discountCodeEt.setEnabled(true);
                return;
            default:
                ArrayList loadedKeys = new ArrayList();
                // remaining starts at the full basket size and loadedKeys starts empty; both
                // objects are shared by every callback. Keys with no cached ListItem are skipped
                // without a request, and the counter is not changed for them.
                AtomicInteger remaining = new AtomicInteger(BelritoApplication.instance.getBasketItems().size());
                for (String key : BelritoApplication.instance.getBasketItems().keySet()) {
                    ListItem listItem = CacheHelper.findListItem(key);
                    if (listItem != null) {
                        // The product id is wrapped in an AddressInput for the loader. The basket
                        // key travels with the callback.
                        AppConfigLoader.loadProduct(new AddressInput(listItem.getProductId()), new ProductLoadCallback(commonBasketActivity, remaining, loadedKeys, key));
                    }
                }
                return;
        }
    }
}
