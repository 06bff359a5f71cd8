/*
 * Handles the response of a chat list request. On success it copies every returned chat and its
 * messages into app-side ChatItem and MessageItem objects, replaces the application's chat list
 * with them, posts an "update" refresh event and reports success to the wrapped callback. On
 * failure it logs the error together with the device id and a visitor id, then reports false.
 * Progress callbacks are ignored.
 */
package app.checkout;

import app.model.ChatItem;
import app.model.MessageItem;
import app.model.ShippingRequest;
import app.shopify.api.ErrorLogger;
import app.shopify.api.LegacyResultCallback;
import app.bus.EventDispatcher;
import app.events.RefreshEvent;

import com.belrito.BelritoApplication;
import com.belrito.base.util.BelritoUtils;

import io.realm.n0_2;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.Chat;
import io.swagger.client.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatListCallback implements ApiCallback {

    /**
     * deviceId and tag are only used in the failure log call.
     */
    public final String deviceId;
    public final String tag;
    public final LegacyResultCallback callback;

    public ChatListCallback(String deviceId, String tag, LegacyResultCallback callback) {
        this.deviceId = deviceId;
        this.tag = tag;
        this.callback = callback;
    }

    @Override
    public void onFailure(ApiException exception, int pri, Map maps) {
        ShippingRequest shippingRequest = AppSession.getShippingRequest(n0_2.b0());
        String visitorId;
        // The visitor id comes from the current shipping request's email, falling back to the
        // stored "email" preference, which defaults to an empty string.
        if (shippingRequest == null) {
            visitorId = BelritoApplication.instance.preferences.getString("email", "");
        } else {
            visitorId = shippingRequest.getEmail();
        }
        // The log text fixes all other fields to null; the endpoint path and tag identify the
        // failed call.
        ErrorLogger.log(
                "deviceId:" + this.deviceId + ", itemId:null, status:null, type:null,"
                        + " updateDate:null, visitorId:" + visitorId,
                exception, "Acme", "/api/chats", tag);

        // Only the success flag is sent on failure; no error detail reaches the callback.
        this.callback.onResult(false);
    }

    @Override
    public void onUploadProgress(long bytesWritten, long l1, boolean b) {

    }

    @Override
    public void onSuccess(Object o, int pri, Map maps) {
        // The response body is cast unchecked to a list of Chat; a body that is not a List would
        // throw here.
        List<Chat> chatList = (List<Chat>) o;
        if (chatList != null) {
            BelritoApplication appInstance = BelritoApplication.instance;
            ArrayList<ChatItem> newChatList = new ArrayList<>();
            for (Chat chat : chatList) {
                ChatItem newChat = new ChatItem();
                newChat.id = chat.getId();
                newChat.deviceId = chat.getDeviceId();
                if (chat.getOrderId() != null) {
                    String orderId = chat.getOrderId().toString();
                }

                List<Message> conversations = chat.getMessages();
                ArrayList<MessageItem> newConversations = new ArrayList<>();
                for (Message conversation : conversations) {
                    MessageItem newConversation = new MessageItem();
                    // A missing creation time and a missing type both become empty strings, so
                    // consumers never see null for those two fields.
                    if (conversation.getCreatedAt() != null) {
                        newConversation.createdAt = conversation.getCreatedAt().toString();
                    } else {
                        newConversation.createdAt = "";
                    }
                    newConversation.id = conversation.getId();
                    newConversation.chatId = conversation.getChatId();
                    newConversation.text = conversation.getText();
                    newConversation.senderName = conversation.getSenderName();
                    newConversation.type = conversation.getType() != null
                            ? conversation.getType().getValue() : "";
                    newConversation.senderId = conversation.getSenderId();
                    newConversation.imageUrl = conversation.getImageUrl();
                    newConversation.fileUrl = conversation.getFileUrl();
                    newConversation.fileName = conversation.getFileName();
                    newConversation.itemId = conversation.getItemId();
                    newConversation.itemName = conversation.getItemName();
                    newConversation.itemImage = conversation.getItemImage();
                    // The visitor id is turned into a string through the shared helper instead of
                    // being copied as is.
                    newConversation.visitorId = BelritoUtils.asString(conversation.getVisitorId());
                    newConversation.deviceId = conversation.getDeviceId();
                    newConversations.add(newConversation);
                }
                newChat.messages = newConversations;
                if (chat.getStatus() != null) {
                    String status = chat.getStatus().getValue();
                }
                newChat.updateDate = chat.getUpdateDate();
                newChatList.add(newChat);
            }
            // The whole list is replaced, not merged, and it is assigned before the event is
            // posted so listeners that read it see the new chats.
            appInstance.chats = newChatList;
            EventDispatcher.getDefault().post(new RefreshEvent("update"));
            this.callback.onResult(true, "");
        }
    }

    @Override
    public void onDownloadProgress(long bytesRead, long l1, boolean b) {

    }
}
