package t7;

import io.realm.c1_2;

/**
 * A chat message as the chat screen shows it.
 */
public class ChatMessage extends c1_2 {
    public String id;
    public String chatId;
    public String text;
    /**
     * The message kind. imageUrl, or fileUrl with fileName, carry an attachment when there is one.
     */
    public String type;
    public String senderId;
    public String senderName;
    public String createdAt;
    public String imageUrl;
    public String fileUrl;
    public String fileName;
}
