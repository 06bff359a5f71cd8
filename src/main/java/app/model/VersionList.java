package app.model;

import io.realm.RealmList;
import io.realm.c1_2;

/**
 * App versions for which the cached data is reset.
 */
public class VersionList extends c1_2 {
    /**
     * Each StringItem holds one app version; a listed version resets the cached data.
     */
    public RealmList<StringItem> versions;
}
