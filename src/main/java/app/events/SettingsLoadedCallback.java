package app.events;

import app.ui.click.AppSettings;
import app.ui.click.SettingsManager;

/** Once the SDK settings are loaded, records whether automatic event setup is on ({@link #eventSetupEnabled}). */
public final class SettingsLoadedCallback implements SettingsManager.Callback {
    public static volatile boolean eventSetupEnabled;

    @Override
    public void onSettingsLoaded(AppSettings settings) {
        // Null settings turn the flag off; volatile lets other threads see the update.
        eventSetupEnabled = settings != null && settings.eventSetupEnabled;
    }
}
