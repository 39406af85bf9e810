package app.party;

import android.view.View;

import pb.chat.ChatMessage;

public final class AvatarLongClickHandler extends bd.i_2 implements ad.p_2 {
    public AvatarLongClickHandler(PartyMsgListPage receiver) {
        super(2, receiver, PartyMsgListPage.class, "onAvatarLongClick", "onAvatarLongClick(Landroid/view/View;Lpb/chat/ChatMessage;)V");
    }
    @Override
    public final Object z(Object o, Object o1) {
        View view = (View) o;
        ChatMessage message = (ChatMessage) o1;
        bd.k_2.f(view, "p0");
        bd.k_2.f(message, "p1");
        // Forwards view and message to the page's static onAvatarLongClick, page first. The
        // descriptor ends in V, so pc.m_2.a is returned.
        PartyMsgListPage.onAvatarLongClick((PartyMsgListPage) this.b, view, message);
        return pc.m_2.a;
    }
}
