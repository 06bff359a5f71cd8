/*
 * Turns start-up menu titles and showcase texts into batches of translation items and sends them
 * through TranslationHelper. Each item records its list position as index, and a keyDetail item
 * also records its detail's position as subIndex, so the response can be read back in order onto
 * the right objects. Every request goes through one shared Volley queue.
 */
package app.checkout;

import android.text.TextUtils;
import app.model.MenuItem;
import app.model.Showcase;
import app.model.ShowcaseDetail;
import app.shopify.api.ResultCallback;
import app.translation.TranslationItem;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.belrito.BelritoApplication;
import java.util.ArrayList;
import java.util.List;
import models.Integration;

/**
 * Translation of the start-up data (menu items, showcases) and the language list: builds the
 * batches and sends them through {@link TranslationHelper}, on one Volley queue.
 */
public final class TranslationManager {
    /**
     * Created on first use by getRequestQueue and never reset here. It is only read and written
     * inside that synchronized method.
     */
    private static RequestQueue queue;

    private TranslationManager() {
    }

    public static boolean isEnabled() {
        return TranslationHelper.isTranslationEnabled();
    }

    /**
     * Synchronized so that two threads calling at once cannot each build a queue. It needs
     * BelritoApplication.instance to be set before the first call.
     */
    public static synchronized RequestQueue getRequestQueue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(BelritoApplication.instance);
        }
        return queue;
    }

    /** The custom translation service's URL. */
    public static String getProvider() {
        return TranslationHelper.getTranslateUrl();
    }

    /** Where the list of offered languages is read from (the multi-language integration's setting). */
    public static String getLanguagesUrl() {
        return Integration.getValue(Integration.MULTI_LANGUAGE, "languagesUrl");
    }

    private static TranslationItem item(String source, String value, int index) {
        TranslationItem item = new TranslationItem();
        item.source = source;
        item.key = "keyName";
        item.value = value;
        item.index = index;
        return item;
    }

    public static ArrayList<TranslationItem> buildMenuItems(List<MenuItem> items) {
        ArrayList<TranslationItem> batch = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // Empty or null titles are skipped, but i stays the menu item's position: for titles
            // A, empty, C the batch holds indices 0 and 2.
            if (!TextUtils.isEmpty(items.get(i).getTitle())) {
                batch.add(item("menu", items.get(i).getTitle(), i));
            }
        }
        return batch;
    }

    /** The showcases' titles and their details' titles (keyDetail, the detail's position as subIndex). */
    public static ArrayList<TranslationItem> buildShowcaseItems(List<Showcase> showcases) {
        ArrayList<TranslationItem> batch = new ArrayList<>();
        for (int i = 0; i < showcases.size(); i++) {
            if (!TextUtils.isEmpty(showcases.get(i).getTitle())) {
                batch.add(item("showcase", showcases.get(i).getTitle(), i));
            }
            // A showcase with null details still sends its own title, and its details count as
            // none.
            List<ShowcaseDetail> details = showcases.get(i).details == null ? new ArrayList<>() : showcases.get(i).details;
            for (int d = 0; d < details.size(); d++) {
                if (!TextUtils.isEmpty(details.get(d).title)) {
                    // A detail item keeps the showcase's index i, with its key changed to
                    // keyDetail and subIndex set to the detail's position d.
                    TranslationItem detail = item("showcase", details.get(d).title, i);
                    detail.key = "keyDetail";
                    detail.subIndex = d;
                    batch.add(detail);
                }
            }
        }
        return batch;
    }

    public static void translate(String url, List batch, ResultCallback callback) {
        TranslationHelper.translate(url, batch, callback);
    }

    public static void translateWith(String providerUrl, List batch, ResultCallback callback) {
        TranslationHelper.translate(providerUrl, batch, callback);
    }
}
