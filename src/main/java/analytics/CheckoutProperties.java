/*
 * Copies a created checkout into event properties: its id as a numeric string, its web URL, and
 * the size of checkout.r().n(), which is 0 when checkout.r() returns null.
 */
package analytics;

import com.belrito.base.util.BelritoUtils;
import com.shopify.buy3.b_2;

/** A created checkout as event "properties". */
public class CheckoutProperties {
    public String $event_id;
    public String CheckoutURL;
    public int ItemCount;

    public CheckoutProperties(b_2.x0_2 checkout) {
        $event_id = String.valueOf(BelritoUtils.getNumericId(checkout.getId()));
        CheckoutURL = checkout.getWebUrl();
        ItemCount = checkout.r() == null ? 0 : checkout.r().n().size();
    }
}
