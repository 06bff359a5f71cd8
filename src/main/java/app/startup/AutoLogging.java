package app.startup;

import app.sdk.SdkManager;

/** Automatic app event logging: {@link #start} turns it on ({@link #started} once it is). */
public final class AutoLogging {
    public static final AutoLogging instance = new AutoLogging();
    public static volatile boolean started;

    private AutoLogging() {
    }

    public void start() {
        SdkManager.autoLogEnabled = true;
    }
}
