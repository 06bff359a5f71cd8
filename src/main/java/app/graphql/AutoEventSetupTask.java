/*
 * Fetches the advertiser's auto_event_setup_enabled flag from the Graph API on the calling thread
 * and stores it with the timestamp captured at construction. The request is sent only when crash
 * guarding still allows OperationCallback code, the events setting is enabled, app settings report
 * event setup as enabled, and an advertiser id is available. After those checks
 * OperationCallback.isFetching is cleared. Any throwable is passed to CrashGuard instead of
 * escaping run.
 */
package app.graphql;

import android.os.Bundle;

import app.safety.CrashGuard;
import app.ui.click.AdvertiserInfo;
import app.ui.click.AppSettings;
import app.ui.click.SettingsManager;

import com.facebook.GraphRequest;

import org.json.JSONObject;

public final class AutoEventSetupTask implements Runnable {
    /**
     * Time recorded when the task was created, not when it runs; it becomes the setting's
     * lastTimestamp.
     */
    public final long timestamp;

    public AutoEventSetupTask(long timeStamp) {
        timestamp = timeStamp;
    }

    @Override
    public final void run() {
        long now = timestamp;
        if (!CrashGuard.isDisabled(OperationCallback.class)) {
            try {
                if (OperationCallback.eventsSetting.isEnabled()) {
                    SettingsManager fc = SettingsManager.INSTANCE;
                    Sdk sdk = Sdk.INSTANCE;
                    AppSettings settings = SettingsManager.queryAppSettings(Sdk.getAppId(), false);
                    if (settings != null && settings.eventSetupEnabled) {
                        AdvertiserInfo ai = AdvertiserInfo.Companion.fromContext(Sdk.getContext());
                        String key;
                        // Either a missing AdvertiserInfo or a null id leaves key null, which
                        // skips the request.
                        if (ai != null && ai.getAdvertiserId() != null) {
                            key = ai.getAdvertiserId();
                        } else {
                            key = null;
                        }
                        if (key != null) {
                            Bundle parameters = new Bundle();
                            parameters.putString("advertiser_id", key);
                            parameters.putString("fields", "auto_event_setup_enabled");
                            GraphRequest request = GraphRequest.Companion.newGraphPathRequest(null, "app", null);
                            request.setParameters(parameters);
                            // executeAndWait blocks until the response arrives; a null JSON body
                            // leaves the stored setting unchanged.
                            JSONObject json = request.executeAndWait().getJSONObject();
                            if (json != null) {
                                OperationCallback.Setting setting = OperationCallback.autoEventSetupSetting;
                                // A response without the field counts as false.
                                setting.value = json.optBoolean("auto_event_setup_enabled", false);
                                setting.lastTimestamp = now;
                                OperationCallback.INSTANCE.writeSetting(setting);
                            }
                        }
                    }
                }
                // Reached on every path through the try block that does not throw, including when
                // a check above skipped the request.
                OperationCallback.isFetching.set(false);
            } catch (Throwable th) {
                CrashGuard.handle(th, OperationCallback.class);
            }
        }
    }
}
