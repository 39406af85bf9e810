package chat.session;

import android.content.Context;

import pb.chat.ChatMessage;

/**
 * Forwards a two-argument call to ChatSessionPage.onExchangeWxGuidReqClick. The arguments must be
 * a Context, then a ChatMessage, or the casts throw.
 */
public final class ExchangeWxGuidClickAdapter extends bd.i_2 implements ad.p_2 {
    public ExchangeWxGuidClickAdapter(ChatSessionPage chatSessionPage) {
        super(2, chatSessionPage, ChatSessionPage.class, "onExchangeWxGuidReqClick", "onExchangeWxGuidReqClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V");
    }

    @Override
    public final Object z(Object first, Object second) {
        Context context = (Context) first;
        ChatMessage chatMessage = (ChatMessage) second;
        bd.k_2.f(context, "p0");
        bd.k_2.f(chatMessage, "p1");
        ((ChatSessionPage) b).onExchangeWxGuidReqClick(context, chatMessage);
        return pc.m_2.a;
    }
}
