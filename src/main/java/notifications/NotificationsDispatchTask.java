package notifications;

import app.shopify.api.ResultCallback;
import io.swagger.client.model.NotificationListPaginatedDto;

/** Hands a page of notifications to its callback on the main thread: (true, the page, the page number). */
public class NotificationsDispatchTask implements Runnable {
    public final NotificationListPaginatedDto result;
    public final ResultCallback callback;
    public final int page;

    public NotificationsDispatchTask(NotificationListPaginatedDto result, ResultCallback callback, int page) {
        this.result = result;
        this.callback = callback;
        this.page = page;
    }

    @Override
    public void run() {
        callback.onResult(true, result, page);
    }
}
