package app.shopify.api;

import android.util.Log;

import app.util.date.QueryResult;

/**
 * Logs a failed service call: the request (or a text about it), the failure (an exception or a
 * GraphQL QueryResult), the service and operation names and the request id. The report is filled
 * as the crash reporter's callback fills it ({@link RequestDetailsCallback}) and written to the log;
 * the crash-report service is a stand-in, nothing is sent.
 */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(Object request, Object failure, String service, String operation, String requestId) {
        String reason;
        // A failure result gives its error, a success gives its GraphQL errors, and anything else
        // gives its string form, "null" for null.
        if (failure instanceof QueryResult.QueryFailure) {
            reason = String.valueOf(((QueryResult.QueryFailure) failure).error);
        } else if (failure instanceof QueryResult.QuerySuccess) {
            reason = String.valueOf(((QueryResult.QuerySuccess) failure).response.errors);
        } else {
            reason = String.valueOf(failure);
        }
        app.lifecycle.EventPayload report = new app.lifecycle.EventPayload(service, reason);
        try {
            // The callback adds the request details to the report before it is logged.
            new RequestDetailsCallback(operation, null, service, request, new com.google.gson.Gson(), reason, requestId)
                    .onError(new com.bugsnag.android.d_2(report));
        } catch (RuntimeException e) {
            // as the crash reporter does, a failing callback leaves the report as it was
        }
        // Reached whether or not the callback threw.
        Log.w("ErrorLogger", report.title + " (" + report.severityState.severity + "): " + report.metadata.sections);
    }

    public static void logError(Object request, Object failure, String service, String operation, String requestId) {
        // Same as log, with the same arguments.
        log(request, failure, service, operation, requestId);
    }

    public static void reportRequestError(Object request, Object failure, String service, String operation, String requestId) {
        // Same as log, with the same arguments.
        log(request, failure, service, operation, requestId);
    }
}
