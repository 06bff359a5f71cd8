/*
 * Handles the asynchronous result of posting a notification as delivered. A failure is reported
 * with the API, the endpoint path and the notification id, then logged with its status code and
 * headers. A success is only logged, and progress events are ignored.
 */
package app.shopify.api;

import android.util.Log;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.NotificationEndpointsApi;

import java.util.Map;

public class NotificationPostCallback implements ApiCallback {

    public final NotificationEndpointsApi api;
    /**
     * Sent with each failure report so that the failed delivery can be matched to its
     * notification.
     */
    public final String notificationId;

    public NotificationPostCallback(NotificationEndpointsApi api, String notificationId) {
        this.api = api;
        this.notificationId = notificationId;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map responseHeaders) {
        ErrorReporter.reportApiError(api, e, "Cartwell", "/api/notification/delivered/", this.notificationId);
        Log.i("notificationPost", e.h+" - "+responseHeaders +" - "+statusCode);
    }

    @Override
    public void onSuccess(Object result, int statusCode, Map responseHeaders) {
        Log.i("notificationPost", "success"+(Void) result +" - "+statusCode);
    }

    @Override
    public void onUploadProgress(long bytes, long total, boolean done) {

    }

    @Override
    public void onDownloadProgress(long bytes, long total, boolean done) {

    }
}
