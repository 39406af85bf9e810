package app.party;

import android.view.View;

import pb.chat.ChatMessage;

public final class MessageLongPressHandler extends bd.i_2 implements ad.p_2 {
    public MessageLongPressHandler(PartyMsgListPage receiver) {
        super(2, receiver, PartyMsgListPage.class, "onMessageLongPressed", "onMessageLongPressed(Landroid/view/View;Lpb/chat/ChatMessage;)Z");
    }
    @Override
    public final Object z(Object o, Object o1) {
        View view = (View) o;
        ChatMessage message = (ChatMessage) o1;
        bd.k_2.f(view, "p0");
        bd.k_2.f(message, "p1");
        // The page's boolean result is passed back unchanged; the descriptor's trailing Z declares
        // that boolean return.
        return ((PartyMsgListPage) this.b).onMessageLongPressed(view, message);
    }
}
