package app.shopify.api;

/** Reports a failed storefront query or backend call (see {@link ErrorLogger}). */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /**
     * Both methods only forward to ErrorLogger.log, so query and API errors are logged alike.
     */
    public static void reportQueryError(Object query, Object result, String service, String operation, String requestId) {
        ErrorLogger.log(query, result, service, operation, requestId);
    }

    public static void reportApiError(Object request, Object error, String service, String operation, String requestId) {
        ErrorLogger.log(request, error, service, operation, requestId);
    }
}
