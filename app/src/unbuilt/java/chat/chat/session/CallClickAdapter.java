package chat.session;

import android.view.View;

import chatpage.BaseChatPage;
import pb.chat.ChatMessage;

// Bound reference to ChatSessionPage.onCallClick.
public final class CallClickAdapter extends bd.i_2 implements ad.p_2 {

    /**
     * Throws ClassCastException unless the two arguments are a View and a ChatMessage, in that
     * order.
     */
    @Override
    public final Object z(Object o, Object o1) {
        View view = (View) o;
        ChatMessage msg = (ChatMessage) o1;
        BaseChatPage page = (ChatSessionPage) this.b;
        int i = ChatSessionPage.ZERO;
        page.onCallClick(view, msg);
        return pc.m_2.a;
    }

    /**
     * The arity, name and descriptor must stay in step with onCallClick(View, ChatMessage).
     */
    public CallClickAdapter(ChatSessionPage page) {
        super(2, page, ChatSessionPage.class, "onCallClick",
                "onCallClick(Landroid/view/View;Lpb/chat/ChatMessage;)V");
    }
}
