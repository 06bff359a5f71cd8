/*
 * Writes one string preference with apply(), which returns before the change is written to disk.
 */
package app.support;

import android.content.SharedPreferences;

public final class PreferenceHelper {
    public static void putString(SharedPreferences sharedPreferences, String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }
}
