package io.swagger.client.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.NotificationListPaginatedDto;

/** Stand-in for the generated swagger endpoint group: push notifications of the device. */
public class NotificationEndpointsApi {
    public ApiClient apiClient;

    public NotificationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** POST /api/notification/delivered/{id}: the notification reached the device. */
    public void a(String notificationId, ApiCallback<Void> callback) throws ApiException {
        apiClient.call("POST", "/api/notification/delivered/" + notificationId, null, null, null, callback);
    }

    /** GET /api/notifications: one page of the device's notifications. */
    public void b(Integer page, ApiCallback<NotificationListPaginatedDto> callback) throws ApiException {
        apiClient.call("GET", "/api/notifications", ApiClient.query("page", page), null, NotificationListPaginatedDto.class, callback);
    }

    /** PUT /api/notification/read/{id}: the notification was opened. */
    public void d(String notificationId, ApiCallback<Void> callback) throws ApiException {
        apiClient.call("PUT", "/api/notification/read/" + notificationId, null, null, null, callback);
    }
}
