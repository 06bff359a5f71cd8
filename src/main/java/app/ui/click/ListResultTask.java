package app.ui.click;

import app.checkout.JsonFieldParser;
import app.shopify.api.ResultCallback;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/**
 * On the main thread: applies a translation answer (args[0]) for the sent items to the target
 * list, then passes the list on; on failure the list goes on untranslated.
 */
public final class ListResultTask implements Runnable {
    public final boolean success;
    public final Object[] args;
    public final ArrayList items;
    public final List targetList;
    public final ResultCallback callback;

    public ListResultTask(boolean success, Object[] args, ArrayList items, List targetList, ResultCallback callback) {
        this.success = success;
        this.args = args;
        this.items = items;
        this.targetList = targetList;
        this.callback = callback;
    }

    @Override
    public void run() {
        // All four checks guard the cast; a missing or non-JSON answer leaves the list
        // untranslated.
        if (success && args != null && args.length > 0 && args[0] instanceof JSONObject) {
            JsonFieldParser.applyTranslations(targetList, JsonFieldParser.parseTranslations((JSONObject) args[0], items));
        }
        // Always reports true with the list, even when the translation failed, so the caller
        // carries on.
        callback.onResult(true, targetList);
    }
}
