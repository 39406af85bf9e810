/*
 * Bound function reference to ChatSessionListPage.onAstrologyTipClick that can be passed wherever
 * a two-argument Kotlin function is expected. invoke casts its arguments to Context and
 * ChatMessage and throws if either is null. It then calls the page method on the stored receiver
 * and returns Unit. Arguments of another type fail at the cast.
 */
package chat.session;

import android.content.Context;

import pb.chat.ChatMessage;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AstrologyTipClickAdapter extends FunctionReferenceImpl implements Function2 {
    public AstrologyTipClickAdapter(ChatSessionListPage chatSessionPage) {
        super(2, chatSessionPage, ChatSessionListPage.class, "onAstrologyTipClick", "onAstrologyTipClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V", 0);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Context context = (Context) first;
        ChatMessage chatMessage = (ChatMessage) second;
        Intrinsics.checkNotNullParameter(context, "p0");
        Intrinsics.checkNotNullParameter(chatMessage, "p1");
        ((ChatSessionListPage) this.receiver).onAstrologyTipClick(context, chatMessage);
        return Unit.INSTANCE;
    }
}
