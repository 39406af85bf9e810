/*
 * Function reference that forwards an image click, given a context and a chat message, to the
 * fragment's onChatImageClick and returns Unit.
 */
package app.chat.sender;

import android.content.Context;

import functions.Function2;

import internal.FunctionReferenceImpl;
import internal.Intrinsics;

import pb.chat.ChatMessage;

import pc.Unit;

public final class ChatImageClickHandler extends FunctionReferenceImpl implements Function2<Context, ChatMessage, Unit> {
    public ChatImageClickHandler(MessageListFragment messageListFragment) {
        // The arity 2, receiver, owner class, method name and JVM signature describe the
        // referenced method; the signature must match onChatImageClick's parameters.
        super(2, messageListFragment, MessageListFragment.class, "onChatImageClick", "onChatImageClick(Landroid/content/Context;Lpb/chat/ChatMessage;)V");
    }

    @Override
    public final Unit invoke(Context context, ChatMessage chatMessage) {
        handleClick(context, chatMessage);
        return Unit.INSTANCE;
    }

    public final void handleClick(Context p1, ChatMessage p2) {
        Intrinsics.f(p1, "p0");
        Intrinsics.f(p2, "p1");
        ((MessageListFragment) this.receiver).onChatImageClick(p1, p2);
    }
}
