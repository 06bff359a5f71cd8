package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.Chat;

import java.util.List;

/** Stand-in for the generated swagger endpoint group: chats. */
public class ChatEndpointsApi {
    public ApiClient apiClient;

    public ChatEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** GET /api/chats: the chats matching the given filters (null filters are left out). */
    public void getChatListAsync(String deviceId, String itemId, String status, String type, String updateDate, String visitorId,
                                 ApiCallback<List<Chat>> callback) throws ApiException {
        apiClient.call("GET", "/api/chats", ApiClient.query("deviceId", deviceId, "itemId", itemId, "status", status, "type", type,
                "updateDate", updateDate, "visitorId", visitorId), null, new TypeToken<List<Chat>>() {}.getType(), callback);
    }
}
