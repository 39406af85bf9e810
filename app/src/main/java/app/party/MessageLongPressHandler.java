/*
 * Forwards a message long-press, given as a View and a ChatMessage, to the bound page's
 * onMessageLongPressed after null checks on both.
 */
package app.party;

import android.view.View;

import pb.chat.ChatMessage;
import app.party.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MessageLongPressHandler extends FunctionReferenceImpl implements Function2 {
    public MessageLongPressHandler(PartyMsgListPage receiver) {
        super(2, receiver, PartyMsgListPage.class, "onMessageLongPressed", "onMessageLongPressed(Landroid/view/View;Lpb/chat/ChatMessage;)Z");
    }
    @Override
    public final Object invoke(Object o, Object o1) {
        View view = (View) o;
        ChatMessage message = (ChatMessage) o1;
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(message, "p1");
        // Unlike the other click adapters, this returns the page's boolean result, boxed, instead
        // of Unit, as the signature ending in Z declares.
        return ((PartyMsgListPage) this.receiver).onMessageLongPressed(view, message);
    }
}
