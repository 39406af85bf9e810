package app.session;

import android.view.View;

import app.chat4.ChatMsgListPage;
import pb.chat.ChatMessage;

public final class MessageLongPressAdapter extends bd.i_2 implements ad.p_2 {

    public MessageLongPressAdapter(ChatPage chatPage) {
        super(2, chatPage, ChatPage.class, "onMessageLongPressed",
                "onMessageLongPressed(Landroid/view/View;Lpb/chat/ChatMessage;)Z");
    }

    @Override
    public final Object z(Object obj, Object obj2) {
        View p0 = (View) obj;
        ChatMessage p1 = (ChatMessage) obj2;
        bd.k_2.f(p0, "p0");
        bd.k_2.f(p1, "p1");
        ChatMsgListPage page = (ChatPage) this.b;
        int i = ChatPage.DEFAULT_INDEX4;
        // Returns the page's boolean, boxed. The image model's long-click returns this value, or
        // null when no handler is set.
        return page.onMessageLongPressed(p0, p1);
    }
}
