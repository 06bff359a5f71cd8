package io.swagger.client.model;

import java.util.List;

/** Stand-in for the generated swagger model: a chat conversation of a device or visitor (GET /api/chats). */
public class Chat {
    /** Conversation state. */
    public enum StatusEnum { OPEN, CLOSED; public String getValue() { return name(); } }

    private String id;
    private String deviceId;
    private String orderId;
    private List<Message> messages;
    private StatusEnum status;
    private String updateDate;

    public String getId() { return id; }
    public String getDeviceId() { return deviceId; }
    public String getOrderId() { return orderId; }
    public List<Message> getMessages() { return messages; }
    public StatusEnum getStatus() { return status; }
    public String getUpdateDate() { return updateDate; }
}
