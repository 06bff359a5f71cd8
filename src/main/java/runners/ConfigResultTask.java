package runners;

import java.util.List;

import com.belrito.base.util.BelritoUtils;

import app.checkout.CacheHelper;
import app.shopify.api.AppConfigLoader;
import io.swagger.client.model.InitialDataConfigDto;

/**
 * The store's language list arrived (response[0], language codes): translation stays on only when
 * it was read and holds the app's language; then the loader goes on with the menu items.
 */
public class ConfigResultTask implements Runnable {
    public final AppConfigLoader loader;
    public final boolean success;
    public final Object[] response;
    public final List menuItems;
    public final InitialDataConfigDto config;

    public ConfigResultTask(AppConfigLoader loader, boolean success, Object[] response, List menuItems, InitialDataConfigDto config) {
        this.loader = loader;
        this.success = success;
        this.response = response;
        this.menuItems = menuItems;
        this.config = config;
    }

    @Override
    public void run() {
        // Any missing piece turns translation off instead of throwing: a failed call, no response,
        // or a first element that is not a list. Only the language part of the current locale is
        // compared, for example "de" for de_DE.
        boolean supported = success && response != null && response.length > 0 && response[0] instanceof List
                && ((List) response[0]).contains(BelritoUtils.getCurrentLocale().getLanguage());
        // The flag is set before the loader continues, so the menu translation that follows
        // already sees it.
        CacheHelper.setMultiLanguage(supported);
        loader.translateMenuItems(menuItems, config);
    }
}
