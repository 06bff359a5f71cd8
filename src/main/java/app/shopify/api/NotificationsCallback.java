/*
 * ApiCallback for one page of a paginated notification request. On success the response is cast to
 * NotificationListPaginatedDto and passed, with the callback and page number, to a
 * NotificationsDispatchTask posted on the main thread. Failure and progress events do nothing, so
 * a failed request never reaches the ResultCallback.
 */
package app.shopify.api;

import android.os.Handler;
import android.os.Looper;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.NotificationListPaginatedDto;

import java.util.Map;

public class NotificationsCallback implements ApiCallback {

    /**
     * Passed through unchanged to the dispatch task.
     */
    public final int page;
    public final ResultCallback callback;

    public NotificationsCallback(ResultCallback callback, int page) {
        this.callback = callback;
        this.page = page;
    }

    @Override
    public void onFailure(ApiException e, int statusCode, Map responseHeaders) {
    }

    @Override
    public void onSuccess(Object response, int statusCode, Map responseHeaders) {
        NotificationListPaginatedDto result = (NotificationListPaginatedDto) response;
        new Handler(Looper.getMainLooper()).post(new notifications.NotificationsDispatchTask(result, this.callback, this.page));
    }

    @Override
    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {
    }

    @Override
    public void onUploadProgress(long bytesRead, long contentLength, boolean done) {
    }
}
