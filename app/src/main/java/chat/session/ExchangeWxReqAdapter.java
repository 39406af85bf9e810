/*
 * Function reference that forwards a Context and a ChatMessage to onExchangeWxReqClick on the
 * bound ChatSessionListPage and returns Unit to Kotlin callers.
 */
package chat.session;

import android.content.Context;

import app.chat4.ChatMsgListPage;
import pb.chat.ChatMessage;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Bound reference to ChatSessionPage.onExchangeWxReqClick.
public final class ExchangeWxReqAdapter extends FunctionReferenceImpl implements Function2 {

    public ExchangeWxReqAdapter(ChatSessionListPage page) {
        // The arity, bound page, owner class, method name and JVM descriptor together identify the
        // referenced method for Kotlin reflection and reference equality.
        super(2, page, ChatSessionListPage.class, "onExchangeWxReqClick",
                "onExchangeWxReqClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Context context = (Context) o;
        ChatMessage msg = (ChatMessage) o1;
        ChatMsgListPage page = (ChatSessionListPage) this.receiver;
        int i = ChatSessionListPage.ZERO;
        page.onExchangeWxReqClick(context, msg);
        return Unit.INSTANCE;
    }
}
