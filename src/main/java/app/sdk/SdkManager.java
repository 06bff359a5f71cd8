package app.sdk;

import android.content.Context;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app events SDK's core: the application id it was set up with, whether it is
 * initialized, whether events are logged automatically, and the executor its tasks run on.
 */
public final class SdkManager {
    public static final SdkManager INSTANCE = new SdkManager();
    public static volatile boolean autoLogEnabled;
    private static volatile String applicationId;
    private static volatile Context context;
    /**
     * A single thread, so SDK tasks run one at a time in the order they are submitted.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    private SdkManager() {
    }

    public static boolean isInitialized() {
        // True once sdkInitialize has run; the application id is not checked here.
        return context != null;
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static void sdkInitialize(Context appContext) {
        // Keeps the application context rather than the one passed in, so an activity is not held.
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Executor getExecutor() {
        return executor;
    }
}
