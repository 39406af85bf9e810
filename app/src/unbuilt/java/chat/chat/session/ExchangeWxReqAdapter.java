package chat.session;

import android.content.Context;

import app.chat4.ChatMsgListPage;
import pb.chat.ChatMessage;

// Bound reference to ChatSessionPage.onExchangeWxReqClick.
public final class ExchangeWxReqAdapter extends bd.i_2 implements ad.p_2 {

    /**
     * The descriptor's parameter order, Context then ChatMessage, must match the casts in z.
     */
    public ExchangeWxReqAdapter(ChatSessionPage page) {
        super(2, page, ChatSessionPage.class, "onExchangeWxReqClick",
                "onExchangeWxReqClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V");
    }

    /**
     * Arguments arrive as a Context and a ChatMessage, not a View like the click adapters; a wrong
     * type throws ClassCastException.
     */
    @Override
    public final Object z(Object o, Object o1) {
        Context context = (Context) o;
        ChatMessage msg = (ChatMessage) o1;
        ChatMsgListPage page = (ChatSessionPage) this.b;
        int i = ChatSessionPage.ZERO;
        page.onExchangeWxReqClick(context, msg);
        return pc.m_2.a;
    }
}
