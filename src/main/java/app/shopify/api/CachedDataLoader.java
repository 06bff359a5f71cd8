/*
 * Falls back to JSON stored in loader.prefs, with kind choosing initial data (0), showcase items
 * (1) or review sort order (any other value). JSON that is found is logged as a cached load,
 * parsed with the loader's Gson and handed back to the loader. Missing or empty JSON goes to the
 * loader's LoadErrorHandler, if one is set, together with the original error and attempt number.
 */
package app.shopify.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.belrito.BelritoApplication;
import com.belrito.base.util.AnalyticsManager;

import app.checkout.LoadErrorHandler;

import io.swagger.client.ApiException;
import io.swagger.client.model.InitialDataConfigDto;
import io.swagger.client.model.ShowcaseItemDto;

import java.lang.reflect.Type;
import java.util.ArrayList;

public final class CachedDataLoader implements Runnable {

    /**
     * Selects which stored key is read: "initialDataJson", "showcaseJson" or "reviewSortJson".
     */
    public final int kind;

    public final AppConfigLoader loader;

    /**
     * Only forwarded, with attempt, to onLoadError when the cache cannot supply the data.
     */
    public final ApiException error;

    public final int attempt;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                String loadedDataJson = loader.prefs.getString("initialDataJson", null);
                if (!TextUtils.isEmpty(loadedDataJson)) {
                    AnalyticsManager.getInstance().logCachedLoad("initialData");
                    Gson gson = loader.createGson();
                    // A stored string that fails to parse is treated like a missing one, so the
                    // handler gets the original error rather than the parse exception.
                    try {
                        InitialDataConfigDto dto = gson.fromJson(
                                loadedDataJson, InitialDataConfigDto.class);

                        loader.handleInitialData(dto);
                    }
                    catch (Exception e) {
                        LoadErrorHandler callback = loader.callback;
                        // With no handler set nobody is told, and run simply returns.
                        if (callback != null) {
                            callback.onLoadError(loader, error, attempt,
                                    new androidx.core.view.a_2(loader));
                        }
                    }
                }
                else {
                    LoadErrorHandler callback = loader.callback;
                    if (callback != null) {
                        callback.onLoadError(loader, error, attempt,
                                new androidx.core.view.a_2(loader));
                    }
                }
                return;
            }
            case 1: {
                String showcaseJson = loader.prefs
                        .getString("showcaseJson", null);
                if (!TextUtils.isEmpty(showcaseJson)) {
                    AnalyticsManager.getInstance().logCachedLoad("showcase");
                    // ShowcaseTypeToken supplies the full ArrayList<ShowcaseItemDto> type, which
                    // Gson needs to build typed elements instead of plain maps.
                    Type type = new ShowcaseTypeToken(loader).getType();
                    ArrayList<ShowcaseItemDto> showcaseItems = loader
                            .createGson().fromJson(showcaseJson, type);

                    // true is passed as saveShowcaseItems's second argument on this cached path.
                    loader.saveShowcaseItems(showcaseItems, true);
                }
                else {
                    LoadErrorHandler callback = loader.callback;
                    if (callback != null) {
                        callback.onLoadError(loader, error, attempt,
                                new androidx.core.view.a_2(loader));
                    }
                }
                return;
            }
            default: {
                String reviewSortJson = loader.prefs
                        .getString("reviewSortJson", null);
                if (!TextUtils.isEmpty(reviewSortJson)) {
                    AnalyticsManager.getInstance().logCachedLoad("reviewSort");

                    Type type = new ReviewSortTypeToken(loader).getType();
                    ArrayList reviewSort = loader.createGson()
                            .fromJson(reviewSortJson, type);
                    // The parsed list replaces the application-wide reviewSortList.
                    BelritoApplication.instance.reviewSortList = reviewSort;

                    // The "reviewSort" entry is removed before finishShowcaseLoad runs, so that
                    // call no longer finds it among the loader's pending tasks.
                    if (loader.pendingTasks.contains("reviewSort"))
                        loader.pendingTasks.remove("reviewSort");

                    loader.finishShowcaseLoad();
                }
                else {
                    LoadErrorHandler callback = loader.callback;
                    if (callback != null) {
                        callback.onLoadError(loader, error, attempt,
                                new androidx.core.view.a_2(loader));
                    }
                }
                return;
            }
        }
    }

    public CachedDataLoader(AppConfigLoader loader, ApiException error, int attempt, int kind) {
        this.kind = kind;
        this.loader = loader;
        this.error = error;
        this.attempt = attempt;
    }
}
