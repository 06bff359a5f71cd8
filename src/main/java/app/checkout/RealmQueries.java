package app.checkout;

import app.model.AppConfig;
import io.realm.RealmQuery;
import io.realm.n0_2;

/** Small Realm lookups: the stored app settings, and one object of a class by a field's value. */
public final class RealmQueries {
    private RealmQueries() {
    }

    public static AppConfig findSettings(n0_2 realm) {
        return CacheHelper.getAppConfig(realm);
    }

    /** The first object of the class whose field equals the value, or null (checked on the given realm). */
    public static Object findById(n0_2 checkRealm, n0_2 realm, Class clazz, String field, Object value) {
        // i() runs on checkRealm before the query runs on realm, and the two may be different
        // instances.
        checkRealm.i();
        return new RealmQuery<>(realm, clazz).b(field, value).d();
    }
}
