package chat.session;

import android.content.Context;

import pb.chat.ChatMessage;

/**
 * Forwards to ChatSessionPage.onAstrologyTipClick. The arguments must be a Context, then a
 * ChatMessage, or the casts throw.
 */
public final class AstrologyTipClickAdapter extends bd.i_2 implements ad.p_2 {
    public AstrologyTipClickAdapter(ChatSessionPage chatSessionPage) {
        super(2, chatSessionPage, ChatSessionPage.class, "onAstrologyTipClick", "onAstrologyTipClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V");
    }

    @Override
    public final Object z(Object first, Object second) {
        Context context = (Context) first;
        ChatMessage chatMessage = (ChatMessage) second;
        bd.k_2.f(context, "p0");
        bd.k_2.f(chatMessage, "p1");
        ((ChatSessionPage) this.b).onAstrologyTipClick(context, chatMessage);
        return pc.m_2.a;
    }
}
