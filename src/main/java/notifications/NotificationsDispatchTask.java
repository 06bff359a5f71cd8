/*
 * Converts one page of notification DTOs into NotificationItems and passes them, with the page
 * number and the more-pages flag, to the ResultCallback in a single call from run(). The
 * constructor only stores its three inputs, so all conversion work happens when the task runs.
 */
package notifications;

import app.model.NotificationItem;
import app.shopify.api.ResultCallback;
import io.realm.x0_2;
import io.swagger.client.model.NotificationListPaginatedDto;

/**
 * Hands a page of notifications to its callback on the main thread: (true, the page number, the
 * page's notifications as NotificationItems, whether more pages follow).
 */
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
        x0_2<NotificationItem> items = new x0_2<>();
        for (NotificationListPaginatedDto.NotificationDto dto : result.getNotifications()) {
            NotificationItem item = new NotificationItem();
            item.id = dto.getId();
            item.title = dto.getTitle();
            item.body = dto.getBody();
            item.type = dto.getType();
            item.link = dto.getTargetId();
            // A missing creation time gives an empty date text instead of null.
            item.date = dto.getCreatedAt() == null ? "" : dto.getCreatedAt().toString("dd.MM.yyyy");
            // Boolean.TRUE.equals maps a null read flag to false; hasMore below is read the same
            // way.
            item.read = Boolean.TRUE.equals(dto.getRead());
            items.add(item);
        }
        callback.onResult(true, page, items, Boolean.TRUE.equals(result.getHasMore()));
    }
}
