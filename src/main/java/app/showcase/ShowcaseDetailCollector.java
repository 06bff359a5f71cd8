/*
 * On success, the rows are cached through CacheHelper first. Then, in one Realm transaction, each
 * showcase in the map is given its detail list and handed to the realm. The listener is told the
 * outcome after those writes, or straight away on failure.
 */
package app.showcase;

import app.checkout.CacheHelper;
import app.checkout.CategoryLookupCallback;
import app.model.ListItem;
import app.model.Showcase;
import app.model.ShowcaseDetail;
import io.realm.RealmList;
import io.realm.n0_2;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores what the showcase product pages gathered: the products, and each showcase with its new
 * details; then tells the listener. A failure stores nothing.
 */
public final class ShowcaseDetailCollector implements CategoryLookupCallback {
    public final List<ListItem> rows;
    public final HashMap<Showcase, RealmList<ShowcaseDetail>> map;
    public final CategoryLookupCallback listener;

    public ShowcaseDetailCollector(List<ListItem> rows, HashMap<Showcase, RealmList<ShowcaseDetail>> map, CategoryLookupCallback listener) {
        this.rows = rows;
        this.map = map;
        this.listener = listener;
    }

    @Override
    public void onComplete(boolean success) {
        if (success) {
            CacheHelper.cacheItems(rows);
            n0_2 realm = n0_2.b0();
            if (realm.M()) {
                realm.o();
            }
            realm.beginTransaction();
            for (Map.Entry<Showcase, RealmList<ShowcaseDetail>> entry : map.entrySet()) {
                // The detail list is set on the key object itself before realm.a0 receives it, so
                // the object passed in already carries its new details.
                entry.getKey().details = entry.getValue();
                realm.a0(entry.getKey());
            }
            // realm.o() follows the loop whether or not the map had entries.
            realm.o();
        }
        // Called for success and failure alike; on failure nothing above it runs.
        listener.onComplete(success);
    }
}
