package app.startup;

import android.content.Context;

import app.graphql.AppContextProvider;
import app.ui.click.AttributionInfo;

import checks.Checks;

import app.safety.CrashGuard;

/**
 * Runs once at startup and starts automatic logging unless the stored attribution data says
 * tracking is limited.
 */
public final class AutoInitTask implements Runnable {
    public static final AutoInitTask instance = new AutoInitTask();

    @Override
    public final void run() {
        AutoLogging logging = AutoLogging.instance;
        // Skips all work once CrashGuard has recorded a crash for AutoLogging, so a failing start
        // is not retried on every launch.
        if (CrashGuard.isCrashing(AutoLogging.class)) {
            return;
        }
        try {
            AppContextProvider provider = AppContextProvider.instance;
            Context context = AppContextProvider.getContext();
            Checks.checkValueNotNull(context, "context");
            AttributionInfo info = AttributionInfo.Loader.load(context);
            // Starts logging unless the loaded info says tracking is limited
            if (info == null || !info.trackingLimited) {
                AutoLogging.instance.start();
                AutoLogging.started = true;
            }
        } catch (Throwable th) {
            // Every failure is reported to CrashGuard under AutoLogging, which also disables
            // later runs.
            CrashGuard.handle(th, AutoLogging.class);
        }
    }
}
