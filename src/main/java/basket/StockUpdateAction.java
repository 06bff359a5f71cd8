package basket;

import java.util.Map;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;

/** Accepting the out-of-stock dialog: the basket takes the available quantities (args[0]: variantId -> quantity), reloads and builds its checkout again. */
public class StockUpdateAction implements Runnable {
    public final CommonBasketActivity.CheckoutCallback handler;
    public final Object[] args;

    public StockUpdateAction(CommonBasketActivity.CheckoutCallback handler, Object[] args) {
        this.handler = handler;
        this.args = args;
    }

    @Override
    public void run() {
        // args[0] must map String variant ids to Numbers; a quantity of 0 or less removes that
        // variant.
        for (Object entry : ((Map) args[0]).entrySet()) {
            Map.Entry item = (Map.Entry) entry;
            BelritoApplication.instance.putBasketItem((String) item.getKey(), ((Number) item.getValue()).intValue());
        }
        // Reloaded only after every quantity is written, so the basket and checkout see the whole
        // update.
        handler.basketActivity.reloadBasket();
        handler.basketActivity.loadCheckout();
    }
}
