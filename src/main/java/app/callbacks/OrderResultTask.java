/*
 * Holds one translation step's outcome and, when run, sets an OrderShopifyAdapter over the chosen
 * order list on the callback fragment's list view, passing that fragment's activity and progress
 * bar.
 */
package app.callbacks;

import com.belrito.base.adapter.OrderShopifyAdapter;
import app.checkout2.OrderResultCallback;
import com.belrito.base.fragment.CommonOrderFragment;
import java.util.List;

/**
 * Shows the orders on the main thread: the translated order list when translation succeeded,
 * else the orders as loaded.
 */
public final class OrderResultTask implements Runnable {
    public final OrderResultCallback callback;
    public final boolean success;
    public final Object[] args;
    public final com.shopify.buy3.b_2.m6_2 order;

    public OrderResultTask(OrderResultCallback callback, boolean success, Object[] args, com.shopify.buy3.b_2.m6_2 order) {
        this.callback = callback;
        this.success = success;
        this.args = args;
        this.order = order;
    }

    @Override
    public void run() {
        CommonOrderFragment fragment = callback.orderFragment;
        // args[0] is taken only when success is true and args is non-null and non-empty. For
        // example, success with an empty args array falls back to order.n().
        List orders = success && args != null && args.length > 0 ? (List) args[0] : order.n();
        fragment.orderList.setAdapter(new OrderShopifyAdapter(orders, fragment.getBaseActivity(), fragment.progressBar));
    }
}
