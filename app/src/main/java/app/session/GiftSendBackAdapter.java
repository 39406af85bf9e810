/*
 * Wraps ChatPage.onGiftSendBack as a one-argument function that ChatPage's factory puts in the
 * controller's onGiftReceiveClick. A call null-checks the ChatMessage, passes it to the page and
 * returns Unit.
 */
package app.session;

import app.chat4.ChatMsgListPage;
import pb.chat.ChatMessage;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class GiftSendBackAdapter extends FunctionReferenceImpl implements Function1 {

    public GiftSendBackAdapter(ChatPage chatPage) {
        super(1, chatPage, ChatPage.class, "onGiftSendBack", "onGiftSendBack(Lpb/chat/ChatMessage;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ChatMessage p0 = (ChatMessage) obj;
        Intrinsics.checkNotNullParameter(p0, "p0");
        ChatMsgListPage page = (ChatPage) this.receiver;
        int i = ChatPage.DEFAULT_INDEX4;
        // The page comes from the receiver saved by the constructor.
        page.onGiftSendBack(p0);
        return Unit.INSTANCE;
    }
}
