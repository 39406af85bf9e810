/*
 * Adapts a two-argument Kotlin function call to PartyMsgListPage.onAvatarLongClick. It casts the
 * untyped arguments to a View and a ChatMessage, rejects nulls, and forwards both with the bound
 * page as receiver.
 */
package app.party;

import android.view.View;

import pb.chat.ChatMessage;
import app.party.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AvatarLongClickHandler extends FunctionReferenceImpl implements Function2 {
    public AvatarLongClickHandler(PartyMsgListPage receiver) {
        // The arguments give the arity 2, the bound page, its class, and the target method's name
        // and JVM signature.
        super(2, receiver, PartyMsgListPage.class, "onAvatarLongClick", "onAvatarLongClick(Landroid/view/View;Lpb/chat/ChatMessage;)V");
    }
    @Override
    public final Object invoke(Object o, Object o1) {
        View view = (View) o;
        ChatMessage message = (ChatMessage) o1;
        Intrinsics.checkNotNullParameter(view, "p0");
        Intrinsics.checkNotNullParameter(message, "p1");
        PartyMsgListPage.onAvatarLongClick((PartyMsgListPage) this.receiver, view, message);
        return Unit.INSTANCE;
    }
}
