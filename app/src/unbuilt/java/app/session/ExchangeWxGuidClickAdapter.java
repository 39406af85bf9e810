package app.session;

import android.content.Context;

import app.chat4.ChatMsgListPage;
import pb.chat.ChatMessage;

/**
 * Two-argument bridge to ChatPage.onExchangeWxGuidReqClick. The strings passed to super name that
 * method and its descriptor. Wrong argument types throw ClassCastException.
 */
public final class ExchangeWxGuidClickAdapter extends bd.i_2 implements ad.p_2 {

    public ExchangeWxGuidClickAdapter(ChatPage chatPage) {
        super(2, chatPage, ChatPage.class, "onExchangeWxGuidReqClick",
                "onExchangeWxGuidReqClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V");
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        Context p0 = (Context) obj;
        ChatMessage p1 = (ChatMessage) obj2;
        bd.k_2.f(p0, "p0");
        bd.k_2.f(p1, "p1");
        ChatMsgListPage page = (ChatPage) this.b;
        int i = ChatPage.DEFAULT_INDEX4;
        page.onExchangeWxGuidReqClick(p0, p1);
        return pc.m_2.a;
    }
}
