package io.swagger.client;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the generated swagger client's async callback. ApiClient reports through onFailure
 * and onSuccess; progress is not reported.
 */
public interface ApiCallback<T> {

    void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders);

    void onSuccess(T result, int statusCode, Map<String, List<String>> responseHeaders);

    /**
     * Empty default here, unlike the generated swagger interface, which declares both progress
     * methods abstract.
     */
    default void onUploadProgress(long bytesWritten, long contentLength, boolean done) {
    }

    default void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
    }
}
