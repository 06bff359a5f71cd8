/*
 * Holds the instalment banner settings as public fields with plain setters and no checks; enabled
 * defaults to false, so a config that was never filled in reads as disabled.
 */
package app.model;

import io.realm.RealmList;
import io.realm.c1_2;

/**
 * The instalment payment banner: provider, title, icon and provider data.
 */
public class InstalmentConfig extends c1_2 {
    public boolean enabled;
    public String title;
    public String iconUrl;
    public String provider;
    /**
     * Raw RealmList, so its elements come back as Object.
     */
    public RealmList data;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setData(RealmList data) {
        this.data = data;
    }
}
