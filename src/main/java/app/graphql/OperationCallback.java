package app.graphql;

import android.content.Context;

import org.json.JSONObject;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The SDK's user settings: whether app events are logged automatically, and the fetched
 * auto-event-setup flag with the time it was fetched; isFetching is set while a fetch runs.
 */
public final class OperationCallback {
    public static final OperationCallback INSTANCE = new OperationCallback();
    public static final Setting eventsSetting = new Setting("auto_log_app_events_enabled", true);
    public static final Setting autoEventSetupSetting = new Setting("auto_event_setup_enabled", false);
    public static final AtomicBoolean isFetching = new AtomicBoolean(false);

    /**
     * Stores the setting's value and timestamp in the SDK's shared preferences.
     */
    public void writeSetting(Setting setting) {
        // Any failure, JSON or a missing context, is swallowed and the setting is simply not
        // stored.
        try {
            JSONObject json = new JSONObject();
            // A null value leaves the "value" key out of the JSON.
            json.put("value", setting.value);
            json.put("last_timestamp", setting.lastTimestamp);
            // apply() writes in the background. The setting's key names the entry, so each write
            // replaces the previous one.
            Sdk.getContext().getSharedPreferences("app.graphql.user_settings", Context.MODE_PRIVATE)
                    .edit().putString(setting.key, json.toString()).apply();
        } catch (Exception e) {
        }
    }

    public static final class Setting {
        public final String key;
        public final boolean defaultValue;
        public Boolean value;
        public long lastTimestamp;

        public Setting(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        /**
         * An unfetched (null) value falls back to the default.
         */
        public boolean isEnabled() {
            return value != null ? value : defaultValue;
        }
    }
}
