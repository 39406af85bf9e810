package app.party;

import android.content.Context;

import pb.chat.ChatMessage;

public final class RedPacketClickHandler extends bd.i_2 implements ad.p_2 {
    public RedPacketClickHandler(PartyMsgListPage receiver) {
        super(2, receiver, PartyMsgListPage.class, "onRedPacketClick", "onRedPacketClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V");
    }
    @Override
    public final Object z(Object o, Object o1) {
        Context ctx = (Context) o;
        ChatMessage message = (ChatMessage) o1;
        bd.k_2.f(ctx, "p0");
        bd.k_2.f(message, "p1");
        // Only the message reaches the page's static onRedPacketClick; the checked Context
        // argument is not forwarded.
        PartyMsgListPage.onRedPacketClick((PartyMsgListPage) this.b, message);
        return pc.m_2.a;
    }
}
