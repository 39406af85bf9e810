package app.session;

import android.view.View;

import app.chat.sender.MessageListFragment;
import pb.chat.ChatMessage;

public final class CallClickAdapter extends bd.i_2 implements ad.p_2 {

    public CallClickAdapter(ChatPage chatPage) {
        super(2, chatPage, ChatPage.class, "onCallClick", "onCallClick(Landroid/view/View;Lpb/chat/ChatMessage;)V");
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        View p0 = (View) obj;
        ChatMessage p1 = (ChatMessage) obj2;
        bd.k_2.f(p0, "p0");
        bd.k_2.f(p1, "p1");
        // Registered as onItemClick. It receives the clicked View, not a Context, and passes it on
        // unchanged.
        MessageListFragment page = (ChatPage) this.b;
        int i = ChatPage.DEFAULT_INDEX4;
        page.onCallClick(p0, p1);
        return pc.m_2.a;
    }
}
