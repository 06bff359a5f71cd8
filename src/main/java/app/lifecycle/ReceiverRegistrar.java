package app.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/** Registers the error-reporting client's broadcast receiver; a failure is logged, not thrown. */
public final class ReceiverRegistrar {
    private ReceiverRegistrar() {
    }

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter, Logger logger) {
        try {
            // Only SecurityException is caught; other failures still reach the caller.
            context.registerReceiver(receiver, filter);
        } catch (SecurityException e) {
            // On a denial the receiver stays unregistered; the warning is the only trace.
            logger.w("Failed to register receiver: " + e.getMessage());
        }
    }
}
