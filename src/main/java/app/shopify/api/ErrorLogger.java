package app.shopify.api;

import android.util.Log;

import app.util.date.QueryResult;

/**
 * Logs a failed service call: the request (or a text about it), the failure (an exception or a
 * GraphQL QueryResult), the service and operation names and the request id. It only writes to the
 * log; nothing is reported anywhere.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Object request, Object failure, String service, String operation, String requestId) {
        String reason;
        if (failure instanceof QueryResult.QueryFailure) {
            reason = String.valueOf(((QueryResult.QueryFailure) failure).error);
        } else if (failure instanceof QueryResult.QuerySuccess) {
            reason = String.valueOf(((QueryResult.QuerySuccess) failure).response.errors);
        } else {
            reason = String.valueOf(failure);
        }
        Log.w("ErrorLogger", service + " " + operation + " failed (request id " + requestId + "): " + reason
                + (request instanceof String ? " [" + request + "]" : ""));
    }

    public static void logError(Object request, Object failure, String service, String operation, String requestId) {
        log(request, failure, service, operation, requestId);
    }

    public static void reportRequestError(Object request, Object failure, String service, String operation, String requestId) {
        log(request, failure, service, operation, requestId);
    }
}
