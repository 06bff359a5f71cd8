package io.swagger.client.model;

import org.joda.time.DateTime;

/** Stand-in for the generated swagger model: one message of a Chat. */
public class Message {
    /** What the message carries. */
    public enum TypeEnum { TEXT, IMAGE, FILE, PRODUCT; public String getValue() { return name(); } }

    /**
     * This stub has only getters, so a Message cannot be built or changed in code here. The
     * generated swagger model has setters for these fields too.
     */
    private String id;
    private String chatId;
    private DateTime createdAt;
    private String text;
    private TypeEnum type;
    private String senderId;
    private String senderName;
    private String imageUrl;
    private String fileUrl;
    private String fileName;
    private String itemId;
    private String itemName;
    private String itemImage;
    private String visitorId;
    private String deviceId;

    public String getId() { return id; }
    public String getChatId() { return chatId; }
    public DateTime getCreatedAt() { return createdAt; }
    public String getText() { return text; }
    public TypeEnum getType() { return type; }
    public String getSenderId() { return senderId; }
    public String getSenderName() { return senderName; }
    public String getImageUrl() { return imageUrl; }
    public String getFileUrl() { return fileUrl; }
    public String getFileName() { return fileName; }
    public String getItemId() { return itemId; }
    public String getItemName() { return itemName; }
    public String getItemImage() { return itemImage; }
    public String getVisitorId() { return visitorId; }
    public String getDeviceId() { return deviceId; }
}
