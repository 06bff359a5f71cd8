package t7;

import io.realm.c1_2;
import java.util.ArrayList;

/**
 * A chat with the shop: its id, device and messages.
 */
public class Chat extends c1_2 {
    public String id;
    public String deviceId;
    public String updateDate;
    /**
     * Starts as an empty list, so messages can be added without a null check.
     */
    public ArrayList<ChatMessage> messages = new ArrayList<>();
}
