/*
 * Forwards a red-packet message click to PartyMsgListPage.onRedPacketClick for the bound page.
 */
package app.party;

import android.content.Context;

import pb.chat.ChatMessage;
import app.party.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RedPacketClickHandler extends FunctionReferenceImpl implements Function2 {
    public RedPacketClickHandler(PartyMsgListPage receiver) {
        super(2, receiver, PartyMsgListPage.class, "onRedPacketClick", "onRedPacketClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V");
    }
    @Override
    public final Object invoke(Object o, Object o1) {
        Context ctx = (Context) o;
        ChatMessage message = (ChatMessage) o1;
        Intrinsics.checkNotNullParameter(ctx, "p0");
        Intrinsics.checkNotNullParameter(message, "p1");
        // The Context argument is checked for null but not passed on; the static method takes only
        // the page and the message.
        PartyMsgListPage.onRedPacketClick((PartyMsgListPage) this.receiver, message);
        return Unit.INSTANCE;
    }
}
