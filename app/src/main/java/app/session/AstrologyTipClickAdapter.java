/*
 * Wraps ChatPage.onAstrologyTipClick as a two-argument Kotlin function, which ChatPage's factory
 * stores in the controller's onInfoCardClick. Invoking it forwards a Context and a ChatMessage to
 * the page it was built with, then returns Unit.
 */
package app.session;

import android.content.Context;

import app.chat4.ChatMsgListPage;
import pb.chat.ChatMessage;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AstrologyTipClickAdapter extends FunctionReferenceImpl implements Function2 {

    public AstrologyTipClickAdapter(ChatPage chatPage) {
        super(2, chatPage, ChatPage.class, "onAstrologyTipClick",
                "onAstrologyTipClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A wrong argument type fails at these casts, and a null argument throws at the checks
        // below, so neither reaches the page.
        Context p0 = (Context) obj;
        ChatMessage p1 = (ChatMessage) obj2;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        ChatMsgListPage page = (ChatPage) this.receiver;
        int i = ChatPage.DEFAULT_INDEX4;
        page.onAstrologyTipClick(p0, p1);
        return Unit.INSTANCE;
    }
}
