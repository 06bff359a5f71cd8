package app.shopify.api;

import android.util.Log;

/** Logs a service call that could not be made: what happened, why, the service, the operation and an optional detail. */
public final class ServiceLogger {
    private ServiceLogger() {
    }

    public static void logError(String message, String reason, String service, String operation, String detail) {
        // The detail follows after a space only when non-null, e.g. "Shopify search: failed
        // (timeout)".
        Log.e("ServiceLogger", service + " " + operation + ": " + message + " (" + reason + ")" + (detail == null ? "" : " " + detail));
    }
}
