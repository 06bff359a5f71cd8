package app.shopify.api;

import app.model.Showcase;
import io.realm.RealmList;
import io.realm.n0_2;
import java.util.List;

/**
 * Stores a showcase once translated (the translated copy when the translation succeeded, else the
 * original), clears it from the loader's pending tasks and lets the loader finish.
 */
public final class ShowcaseTranslationCallback implements ResultCallback {
    public final AppConfigLoader loader;
    public final RealmList<Showcase> showcases;
    public final int index;
    public final boolean force;

    public ShowcaseTranslationCallback(AppConfigLoader loader, RealmList<Showcase> showcases, int index, boolean force) {
        this.loader = loader;
        this.showcases = showcases;
        this.index = index;
        this.force = force;
    }

    @Override
    public void onResult(boolean success, Object... results) {
        Showcase showcase = showcases.get(index);
        if (success && results != null && results.length > 0 && results[0] instanceof List && !((List) results[0]).isEmpty()) {
            showcase = (Showcase) ((List) results[0]).get(0);
        }
        if (showcase != null) {
            n0_2 realm = n0_2.b0();
            if (realm.M()) {
                realm.o();
            }
            realm.beginTransaction();
            realm.a0(showcase);
            realm.o();
            loader.pendingTasks.remove(showcase.getId());
        }
        loader.finishShowcaseLoad();
    }
}
