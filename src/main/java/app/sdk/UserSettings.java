package app.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the app events SDK's user settings: the auto-log setting, kept in the SDK's
 * preferences once the settings are initialized.
 */
public final class UserSettings {
    public static final UserSettings INSTANCE = new UserSettings();
    public static final Setting autoLogSetting = new Setting("auto_log_app_events_enabled");
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    private SharedPreferences preferences;

    private UserSettings() {
    }

    /** Loads the stored settings the first time the SDK is ready. */
    public void initializeIfNeeded() {
        // Does nothing until sdkInitialize has run. compareAndSet lets only the first caller load
        // the settings, even across threads.
        if (SdkManager.getContext() == null || !initialized.compareAndSet(false, true)) {
            return;
        }
        preferences = SdkManager.getContext().getSharedPreferences("app_events_user_settings", Context.MODE_PRIVATE);
        // When the key is absent, value stays null (unset) and lastTimestamp stays 0.
        if (preferences.contains(autoLogSetting.key)) {
            autoLogSetting.value = preferences.getBoolean(autoLogSetting.key, false);
            // The timestamp is stored under the setting's key plus "_ts".
            autoLogSetting.lastTimestamp = preferences.getLong(autoLogSetting.key + "_ts", 0L);
        }
    }

    public void storeSetting(Setting setting) {
        // preferences is set only by initializeIfNeeded, so that must run first. A null value is
        // stored as false.
        preferences.edit().putBoolean(setting.key, Boolean.TRUE.equals(setting.value))
                .putLong(setting.key + "_ts", setting.lastTimestamp).apply();
    }

    /** One user setting: its key, value (null when unset) and when it was last changed. */
    public static final class Setting {
        public final String key;
        public Boolean value;
        public long lastTimestamp;

        public Setting(String key) {
            this.key = key;
        }
    }
}
