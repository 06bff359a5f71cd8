package io.swagger.client.model;

import org.joda.time.DateTime;

import java.util.List;

/** Stand-in for the generated swagger model: one page of the device's notifications (GET /api/notifications). */
public class NotificationListPaginatedDto {
    /** One notification. */
    public static class NotificationDto {
        /**
         * This stub has only getters for a notification, while the generated swagger model also
         * has setters.
         */
        private String id;
        private String title;
        private String body;
        private String type;
        private String targetId;
        private DateTime createdAt;
        private Boolean read;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getBody() { return body; }
        public String getType() { return type; }
        public String getTargetId() { return targetId; }
        public DateTime getCreatedAt() { return createdAt; }
        public Boolean getRead() { return read; }
    }

    private List<NotificationDto> notifications;
    private Boolean hasMore;

    public List<NotificationDto> getNotifications() { return notifications; }
    public Boolean getHasMore() { return hasMore; }
}
