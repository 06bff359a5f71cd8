package io.swagger.client;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the generated swagger client's async callback. The callers implement it under two
 * namings (onFailure/onSuccess or a/c; b/d or onUploadProgress/onDownloadProgress), so each pair
 * forwards to the other and an implementer overrides one of them. ApiClient reports through
 * onFailure and onSuccess; progress is not reported.
 */
public interface ApiCallback<T> {

    default void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
        a(e, statusCode, responseHeaders);
    }

    default void a(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
        onFailure(e, statusCode, responseHeaders);
    }

    default void onSuccess(T result, int statusCode, Map<String, List<String>> responseHeaders) {
        c(result, statusCode, responseHeaders);
    }

    default void c(T result, int statusCode, Map<String, List<String>> responseHeaders) {
        onSuccess(result, statusCode, responseHeaders);
    }

    default void b(long bytesWritten, long contentLength, boolean done) {
    }

    default void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
    }

    default void d(long bytesRead, long contentLength, boolean done) {
    }

    default void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
    }
}
