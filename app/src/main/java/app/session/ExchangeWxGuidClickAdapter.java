/*
 * Wraps ChatPage.onExchangeWxGuidReqClick as a two-argument function that ChatPage's factory
 * stores in the controller's onExchangeLocationClick field. Each call null-checks the Context and
 * ChatMessage, forwards them to the page and returns Unit.
 */
package app.session;

import android.content.Context;

import app.chat4.ChatMsgListPage;
import pb.chat.ChatMessage;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ExchangeWxGuidClickAdapter extends FunctionReferenceImpl implements Function2 {

    public ExchangeWxGuidClickAdapter(ChatPage chatPage) {
        super(2, chatPage, ChatPage.class, "onExchangeWxGuidReqClick",
                "onExchangeWxGuidReqClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Context p0 = (Context) obj;
        ChatMessage p1 = (ChatMessage) obj2;
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        // The receiver is the page given to the constructor, cast back from the Object that
        // FunctionReferenceImpl stores.
        ChatMsgListPage page = (ChatPage) this.receiver;
        int i = ChatPage.DEFAULT_INDEX4;
        page.onExchangeWxGuidReqClick(p0, p1);
        return Unit.INSTANCE;
    }
}
