package chatpage;

import android.view.View;

import pb.chat.ChatCT_RequestGift;
import pb.chat.ChatMessage;
import pb.user.UserInfo;

/**
 * The message handlers a chat page offers to the click adapters of its message list (the session
 * list page gets them from app.chat.sender.MessageListFragment).
 */
public interface BaseChatPage {

    /** A tap on a call message: calls the peer back, with the call's kind. */
    void onCallClick(View view, ChatMessage message);

    /** A tap on a shared name card. */
    void onNameCardClick(UserInfo userInfo);

    /**
     * Agreeing to a gift request is not handled by the chat pages (MessageListFragment's handler
     * is a TODO): it throws kotlin.NotImplementedError like that handler.
     */
    static void onRequestGiftAgreeClick(ChatCT_RequestGift request) {
        throw new kotlin.NotImplementedError("An operation is not implemented.");
    }
}
