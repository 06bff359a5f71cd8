/*
 * Carries one of two follow-ups for a result callback, chosen by constructor. kind 0 forwards a
 * config load result to ConfigResultTask on the main looper, and kind 1 merges a JSON items
 * response into an ItemGroup and passes the group on. The three Object fields hold different types
 * for each kind and are cast back in onResult.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import common.JsonHelper;
import io.swagger.client.model.InitialDataConfigDto;
import model.ItemGroup;
import runners.ConfigResultTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class ConfigResponseCallback implements ResultCallback {
    public final int kind;

    /**
     * For kind 0 these hold a loader, a wishlist list and a config; for kind 1 an items list, an
     * ItemGroup and a ResultCallback.
     */
    public final Object target;
    public final Object list;
    public final Object next;

    public ConfigResponseCallback(AppConfigLoader target, List list, InitialDataConfigDto next) {
        this.kind = 0;
        this.target = target;
        this.list = list;
        this.next = next;
    }

    public ConfigResponseCallback(ArrayList target, ItemGroup list, ResultCallback next) {
        this.kind = 1;
        this.target = target;
        this.list = list;
        this.next = next;
    }

    @Override
    public final void onResult(boolean success, Object[] response) {
        switch (kind) {
            case 0:
                AppConfigLoader outer = (AppConfigLoader) target;
                List wishlists = (List) list;
                InitialDataConfigDto cfg = (InitialDataConfigDto) next;
                // A null loader throws here, before anything is posted.
                Objects.requireNonNull(outer);
                new Handler(Looper.getMainLooper()).post(new ConfigResultTask(outer, success, response, wishlists, cfg));
                break;
            default:
                if (success) {
                    // On success response[0] must be a JSONObject; it is parsed against the target
                    // list, and the parsed items are applied to the group before next is called
                    // with it.
                    JsonHelper.applyItems(((ItemGroup) list),
                            JsonHelper.parseItems((JSONObject) response[0], (ArrayList) target));
                    ((ResultCallback) next).onResult(true, ((ItemGroup) list));
                } else {
                    ((ResultCallback) next).onResult(true, ((ItemGroup) list));
                }
                break;
        }
    }
}
