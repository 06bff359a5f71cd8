package app.shopify.api;

import android.os.Handler;
import android.os.Looper;
import app.callbacks.ActionTask;
import io.swagger.client.model.InitialDataConfigDto;

/**
 * Hands the initial-data result back to the loader that started it ({@link #loader}): on the main
 * thread, {@link ActionTask} (kind 19) applies the menus, categories and social config.
 */
public class ResultDispatcherTask implements ResultCallback {
    public final AppConfigLoader loader;

    public ResultDispatcherTask(AppConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResult(boolean success, Object... results) {
        // Missing or empty results give null data. A first element of another type throws here,
        // before anything is posted.
        InitialDataConfigDto data = results != null && results.length > 0 ? (InitialDataConfigDto) results[0] : null;
        new Handler(Looper.getMainLooper()).post(new ActionTask(this, success, data));
    }
}
