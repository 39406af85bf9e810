/*
 * Function reference that passes a Context and a ChatMessage to onExchangeLocReqClick on the
 * ChatSessionListPage given at construction, then returns Unit.
 */
package chat.session;

import android.content.Context;

import app.chat4.ChatMsgListPage;
import pb.chat.ChatMessage;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// Bound reference to ChatSessionPage.onExchangeLocReqClick.
public final class ExchangeLocReqAdapter extends FunctionReferenceImpl implements Function2 {

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument is a Context here, not a View as in the click adapters. Any other
        // type throws ClassCastException.
        Context ctx = (Context) o;
        ChatMessage msg = (ChatMessage) o1;
        ChatMsgListPage page = (ChatSessionListPage) this.receiver;
        int i = ChatSessionListPage.ZERO;
        page.onExchangeLocReqClick(ctx, msg);
        return Unit.INSTANCE;
    }

    public ExchangeLocReqAdapter(ChatSessionListPage page) {
        // The name and descriptor must match the target method's signature exactly for reflective
        // lookup of this reference.
        super(2, page, ChatSessionListPage.class, "onExchangeLocReqClick",
                "onExchangeLocReqClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V", 0);
    }
}
