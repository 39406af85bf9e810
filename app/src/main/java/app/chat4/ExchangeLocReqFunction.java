/*
 * Bound function reference that passes a Context and ChatMessage to onExchangeLocReqClick on the
 * captured page and returns Unit.
 */
package app.chat4;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import pb.chat.ChatMessage;

public final class ExchangeLocReqFunction extends FunctionReferenceImpl implements Function2 {
    public ExchangeLocReqFunction(ChatMsgListPage chatMsgListPage) {
        super(2, chatMsgListPage, ChatMsgListPage.class, "onExchangeLocReqClick", "onExchangeLocReqClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Context p0 = (Context) o;
        ChatMessage p1 = (ChatMessage) o1;
        // Both arguments must be non-null; Intrinsics throws on null and names the parameter.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        ((ChatMsgListPage) this.receiver).onExchangeLocReqClick(p0, p1);
        return Unit.INSTANCE;
    }
}
