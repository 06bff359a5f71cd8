package models;

import app.model.KeyValueItem;
import io.realm.RealmQuery;
import io.realm.c1_2;
import io.realm.n0_2;
import io.realm.x0_2;

/**
 * A shop integration from the backend's store data ({@link StoreConfig#integrations}), named by its
 * id: whether it is active and its settings as key/values (JSON texts for lists). The names the app
 * looks up are the constants below.
 */
public class Integration extends c1_2 {
    /**
     * These must equal the integration ids in the stored data exactly, including case, because
     * find uses equals.
     */
    public static final String KLAVIYO = "klaviyo";
    public static final String ANALYTICS = "analytics";
    public static final String FIREBASE = "firebase";
    public static final String FACEBOOK = "facebook";
    public static final String LANGSHOP = "langshop";
    public static final String CUSTOM_TRANSLATION = "customtranslation";
    public static final String MULTI_LANGUAGE = "multilanguage";
    public static final String SHOPIFY_LANGUAGE = "shopifylanguage";
    public static final String MULTI_CURRENCY = "shopneymc";
    public static final String SEARCHSPRING = "searchspring";
    public static final String BOOST_COMMERCE = "boostcommerce";
    public static final String KIWI_SIZING = "kiwisizing";
    public static final String ZAKEKE = "zakeke";
    public static final String SMILE = "smile";

    public String id;
    public boolean active;
    public x0_2<KeyValueItem> settings;

    /** The integration with this name in the stored store data, or null. */
    public static Integration find(String name) {
        // Runs a new query on every call, and nothing is kept between calls. A missing store row
        // gives null for every name.
        StoreConfig store = new RealmQuery<>(n0_2.b0(), StoreConfig.class).d();
        if (store != null && store.integrations != null) {
            for (Integration integration : store.integrations) {
                // Calling name.equals means a null name throws. With duplicate ids, the first
                // match wins.
                if (name.equals(integration.id)) {
                    return integration;
                }
            }
        }
        return null;
    }

    public static boolean isActive(String name) {
        Integration integration = find(name);
        return integration != null && integration.active;
    }

    /** The setting of an active integration, or null. */
    public static String getValue(String name, String key) {
        Integration integration = find(name);
        // An inactive integration's settings are hidden, just as if the integration were missing.
        if (integration == null || !integration.active || integration.settings == null) {
            return null;
        }
        for (KeyValueItem item : integration.settings) {
            // key must not be null. The first item with that key wins.
            if (key.equals(item.getKey())) {
                return item.getValue();
            }
        }
        return null;
    }

    /** Whether Klaviyo event tracking is on. */
    public static boolean isTrackingEnabled() {
        // Same as isActive(KLAVIYO), and the same as ProductTagChecker.isEventTrackingEnabled.
        return isActive(KLAVIYO);
    }
}
