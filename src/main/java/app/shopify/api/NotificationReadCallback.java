/*
 * Callback for a request that marks a notification as read: failures are logged with the
 * notification id and the request path given at construction, while success and the progress
 * events are ignored.
 */
package app.shopify.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;

import java.util.List;
import java.util.Map;

public class NotificationReadCallback implements ApiCallback<Void> {

    public final String notificationId;

    public final String path;

    public NotificationReadCallback(AppConfigLoader onNotificationCallback,
                                    String id,
                                    String path) {
        notificationId = id;
        this.path = path;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
        // Only the exception, the id and the path are logged; the status code and response headers
        // are dropped.
        ErrorLogger.log("notificationId:" + notificationId,
                e, "AcmeApp", "/api/notification/read/", path);
    }

    @Override
    public void onSuccess(Void result, int statusCode, Map<String, List<String>> responseHeaders) {

    }

    @Override
    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {

    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {

    }
}
