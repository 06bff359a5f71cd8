package app.storage;

import android.content.Context;
import com.belrito.BelritoApplication;

/** Keeps small texts by key in the app's "local_store" preferences. */
public final class LocalStore {
    private LocalStore() {
    }

    public static void save(String key, String value) {
        // A null value removes the key; apply() writes to disk in the background.
        BelritoApplication.instance.getSharedPreferences("local_store", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
