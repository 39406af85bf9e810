/*
 * Wraps PartyMsgListPage.onChatImageClick on a bound page as a two-argument function value: invoke
 * casts its arguments to Context and ChatMessage, forwards them to the receiver and returns Unit.
 */
package app.party;

import android.content.Context;

import pb.chat.ChatMessage;
import app.party.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ChatImageClickHandler extends FunctionReferenceImpl implements Function2 {
    public ChatImageClickHandler(Object obj) {
        super(2, obj, PartyMsgListPage.class, "onChatImageClick", "onChatImageClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V");
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Context p0 = (Context) first;
        ChatMessage p1 = (ChatMessage) second;
        // A null argument throws here and a wrong type fails in the casts above, so the page
        // method only ever sees non-null values of the declared types.
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        ((PartyMsgListPage) receiver).onChatImageClick(p0, p1);
        return Unit.INSTANCE;
    }
}
