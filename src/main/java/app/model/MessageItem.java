package app.model;

import io.realm.c1_2;

/**
 * A chat message: text, image or file, or a product (item*), with its sender.
 */
public class MessageItem extends c1_2 {
    public String id;
    public String chatId;
    /**
     * Kept as text rather than a Date, so ordering messages by time needs parsing.
     */
    public String createdAt;
    public String deviceId;
    public String fileName;
    public String fileUrl;
    public String imageUrl;
    public String itemId;
    public String itemImage;
    public String itemName;
    public String senderId;
    public String senderName;
    public String text;
    public String type;
    /**
     * None of these fields has an accessor, and all of them stay null until assigned.
     */
    public String visitorId;
}
