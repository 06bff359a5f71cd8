package models;

import app.model.AppSettings;
import app.model.Features;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.realm.c1_2;
import io.realm.x0_2;
import java.util.ArrayList;

/**
 * The store data from the backend, stored as a single row (id 1) with its integrations (stored
 * with it), and the static checks of the store's language and currency options read from them.
 */
public class StoreConfig extends c1_2 {
    /**
     * Always 1, so the store data stays a single row.
     */
    public int id = 1;
    /**
     * Stored with the row; Integration.find walks this list on every lookup.
     */
    public x0_2<Integration> integrations;

    public static boolean isMultiLanguage() {
        return Integration.isActive(Integration.MULTI_LANGUAGE);
    }

    public static boolean isShopifyLanguage() {
        return Integration.isActive(Integration.SHOPIFY_LANGUAGE);
    }

    /**
     * Read from AppSettings, not from the MULTI_CURRENCY integration.
     */
    public static boolean isShopneyMultiCurrency() {
        return AppSettings.isMultiCurrencyEnabled();
    }

    public static String getShopneyCurrencyCode() {
        return Features.getSelectedCurrency();
    }

    /** The languages offered by the multi-language integration. */
    public static ArrayList<LanguageOption> getLanguages() {
        // Null when the integration is missing or inactive, or when it has no languages setting.
        String json = Integration.getValue(Integration.MULTI_LANGUAGE, "languages");
        ArrayList<LanguageOption> languages = json == null ? null
                : new Gson().fromJson(json, new TypeToken<ArrayList<LanguageOption>>() {}.getType());
        // Never null: a missing setting or a JSON null gives an empty list. Malformed JSON makes
        // Gson throw.
        return languages == null ? new ArrayList<>() : languages;
    }
}
