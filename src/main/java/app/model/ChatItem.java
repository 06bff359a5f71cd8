package app.model;

import java.util.List;
import io.realm.c1_2;

/**
 * A chat with the shop: its messages, device and last update.
 */
public class ChatItem extends c1_2 {
    public String id;
    public String deviceId;
    public String updateDate;
    /**
     * A plain java.util.List, unlike the RealmList fields elsewhere; it is null until assigned.
     */
    public List<MessageItem> messages;
}
