package chat.ui;

import bd.l_2;

import pb.chat.ChatCT_RequestGift;
import pb.chat.ChatMessage;

import pc.m_2;

/**
 * Agree action for gift requests. Requests sent by the current user are ignored; otherwise the
 * request payload goes to onRequestGiftClick when set.
 */
public final class RequestGiftClick extends l_2 implements ad.a_2 {
    public final ChatMessage message;
    public final ChatMessageRenderer renderer;

    public RequestGiftClick(ChatMessage message, ChatMessageRenderer renderer) {
        super(0);
        this.message = message;
        this.renderer = renderer;
    }

    @Override
    public final Object C() {
        if (!message.getIsMe()) {
            ad.l_2 onRequestGiftClick = renderer.onRequestGiftClick;
            if (onRequestGiftClick != null) {
                ChatCT_RequestGift requestGift = message.getContent().getRequestGift();
                onRequestGiftClick.m(requestGift);
            }
        }
        return m_2.a;
    }
}
