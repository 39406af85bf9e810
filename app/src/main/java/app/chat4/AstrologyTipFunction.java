/*
 * Bound function reference that forwards a (Context, ChatMessage) pair to onAstrologyTipClick on
 * the ChatMsgListPage given at construction. Each argument is cast and null-checked, the page
 * method runs, and Unit is returned.
 */
package app.chat4;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import pb.chat.ChatMessage;

public final class AstrologyTipFunction extends FunctionReferenceImpl implements Function2 {
    public AstrologyTipFunction(ChatMsgListPage chatMsgListPage) {
        // Arity 2, the receiver page, its class, the method name and its JVM signature; the
        // signature must match the page method's parameters.
        super(2, chatMsgListPage, ChatMsgListPage.class, "onAstrologyTipClick", "onAstrologyTipClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V", 0);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Context p0 = (Context) o;
        ChatMessage p1 = (ChatMessage) o1;
        // A null argument throws here, before the page is called; an argument of the wrong type
        // has already failed at its cast.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        ((ChatMsgListPage) this.receiver).onAstrologyTipClick(p0, p1);
        return Unit.INSTANCE;
    }
}
