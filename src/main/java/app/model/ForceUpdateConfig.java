package app.model;

import io.realm.RealmList;
import io.realm.c1_2;

/**
 * The force-update rule: the versions that must update, the store link and the update type.
 */
public class ForceUpdateConfig extends c1_2 {
    /**
     * Each entry's value field holds one version string.
     */
    public RealmList<StringItem> versions;
    public String storeUrl;
    public String updateType;
}
