package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import app.applink.AppLinkData;
import app.model.AppConfig;
import app.shopify.api.AppConfigLoader;
import com.belrito.BelritoApplication;
import io.swagger.client.model.InitialDataConfigDto;
import io.swagger.client.model.ThemeConfigDTO;

/**
 * Continues the start-up once the deferred app link is known: a link the app was installed from
 * is kept as the pending deep link ("deferredDeepLink" preference), then the loader builds the
 * menu on the main thread.
 */
public final class AppLinkCompletionHandler {
    public final AppConfigLoader loader;
    public final InitialDataConfigDto dto;
    public final ThemeConfigDTO theme;
    public final AppConfig settings;

    public AppLinkCompletionHandler(AppConfigLoader loader, InitialDataConfigDto dto, ThemeConfigDTO theme, AppConfig settings) {
        this.loader = loader;
        this.dto = dto;
        this.theme = theme;
        this.settings = settings;
    }

    public void onDeferredAppLinkDataFetched(AppLinkData data) {
        // Only a link with a target is stored; a null link leaves any earlier deferredDeepLink
        // value in place.
        if (data != null && data.targetUri != null) {
            // apply() writes asynchronously: the value is in memory at once but may reach disk
            // later.
            BelritoApplication.instance.prefs.edit().putString("deferredDeepLink", data.targetUri.toString()).apply();
        }
        // Posted to the main looper, so the menu is built on the main thread whichever thread
        // reports the link.
        new Handler(Looper.getMainLooper()).post(() -> loader.buildMenu(dto, theme, settings));
    }
}
