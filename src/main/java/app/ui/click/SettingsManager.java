package app.ui.click;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Stand-in for the SDK's fetched app settings: there is no settings service, so the settings are
 * the defaults (automatic event setup off). Callbacks waiting for a load are told once it is done.
 */
public final class SettingsManager {
    public static final SettingsManager INSTANCE = new SettingsManager();
    public static final ConcurrentLinkedQueue<Callback> callbacks = new ConcurrentLinkedQueue<>();
    private static final AppSettings settings = new AppSettings();

    private SettingsManager() {
    }

    /** The app's settings (the defaults); forceRequest has no effect. */
    public static AppSettings queryAppSettings(String appId, boolean forceRequest) {
        // The same shared object on every call; a change to it is seen by all callers.
        return settings;
    }

    /** Loads the settings and tells every waiting callback. */
    public static void loadAsync() {
        // poll() removes each callback, so each is told once; a callback added while the loop runs
        // may also be told in it.
        for (Callback callback; (callback = callbacks.poll()) != null; ) {
            callback.onSettingsLoaded(settings);
        }
    }

    /** Told when the settings are loaded. */
    public interface Callback {
        void onSettingsLoaded(AppSettings settings);
    }
}
