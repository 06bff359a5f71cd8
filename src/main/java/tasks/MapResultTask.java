package tasks;

import java.util.LinkedHashMap;
import java.util.Map;

import com.belrito.base.util.BelritoUtils;

import app.shopify.api.ErrorLogger;
import app.shopify.api.ResultCallback;
import app.util.date.QueryResult;
import graphql.ResponseObject;

/**
 * The answer of a stock query for the basket (variantId -> wanted quantity in the map), on the
 * main thread: variants that have fewer available than wanted are reported as (true, {variantId ->
 * available}); with none short the callback gets true alone, and a failed query false.
 */
public class MapResultTask implements Runnable {
    public final QueryResult result;
    public final LinkedHashMap wanted;
    public final ResultCallback callback;
    public final com.shopify.buy3.b_2.e8_2 query;

    public MapResultTask(QueryResult result, LinkedHashMap wanted, ResultCallback callback, com.shopify.buy3.b_2.e8_2 query) {
        this.result = result;
        this.wanted = wanted;
        this.callback = callback;
        this.query = query;
    }

    @Override
    public void run() {
        // A failed query and a response carrying errors are handled alike: logged, then reported
        // as false.
        if (!(result instanceof QueryResult.QuerySuccess) || ((QueryResult.QuerySuccess) result).response.hasErrors) {
            ErrorLogger.log(query, result, "Shopify", "checkStock", null);
            callback.onResult(false);
            return;
        }
        com.shopify.buy3.b_2.d8_2 root = (com.shopify.buy3.b_2.d8_2) ((QueryResult.QuerySuccess) result).response.data;
        LinkedHashMap<Object, Integer> changed = new LinkedHashMap<>();
        for (Object node : root.r()) {
            // Nodes that are not objects or have no quantityAvailable are skipped, so their
            // variants are never reported as short.
            if (!(node instanceof ResponseObject) || ((ResponseObject) node).get("quantityAvailable") == null) {
                continue;
            }
            ResponseObject variant = (ResponseObject) node;
            int available = ((Number) variant.get("quantityAvailable")).intValue();
            long id = BelritoUtils.getNumericId(variant.get("id"));
            // Each node is checked against every basket entry, so the work grows with nodes times
            // entries.
            for (Object entry : wanted.entrySet()) {
                Map.Entry item = (Map.Entry) entry;
                if (BelritoUtils.getNumericId(item.getKey()) == id && ((Number) item.getValue()).intValue() > available) {
                    // Negative stock is reported as 0. For example, wanting 3 with 1 available
                    // reports 1, and wanting 3 with -2 available reports 0.
                    changed.put(item.getKey(), Math.max(available, 0));
                }
            }
        }
        if (changed.isEmpty()) {
            callback.onResult(true);
        } else {
            callback.onResult(true, changed);
        }
    }
}
