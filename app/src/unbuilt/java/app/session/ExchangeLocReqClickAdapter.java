package app.session;

import android.content.Context;

import app.chat4.ChatMsgListPage;
import pb.chat.ChatMessage;

public final class ExchangeLocReqClickAdapter extends bd.i_2 implements ad.p_2 {

    public ExchangeLocReqClickAdapter(ChatPage chatPage) {
        super(2, chatPage, ChatPage.class, "onExchangeLocReqClick",
                "onExchangeLocReqClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V");
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        Context p0 = (Context) obj;
        ChatMessage p1 = (ChatMessage) obj2;
        bd.k_2.f(p0, "p0");
        bd.k_2.f(p1, "p1");
        // Registered as onExchangeLocationResponseClick, while the controller's
        // onExchangeLocationClick goes to the WeChat guide adapter instead.
        ChatMsgListPage page = (ChatPage) this.b;
        int i = ChatPage.DEFAULT_INDEX4;
        page.onExchangeLocReqClick(p0, p1);
        return pc.m_2.a;
    }
}
