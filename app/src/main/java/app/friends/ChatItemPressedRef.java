/*
 * Adapts the fragment's tap handler into a one-argument Kotlin function so a chat list controller
 * can call it with a tapped chat. Each call casts the argument, rejects null and passes it, with
 * the bound fragment, to ChatPressLaunch.launchChatPress.
 */
package app.friends;

import kotlin.jvm.functions.Function1;

import app.chat.ChatPressLaunch;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import pb.chat.Chat;

import kotlin.Unit;

import scope.task.CoroutineScopes;

public final class ChatItemPressedRef extends FunctionReferenceImpl implements Function1 {
    public ChatItemPressedRef(Object receiver) {
        // Arity 1 and the receiver passed here are what invoke later casts back from
        // this.receiver.
        super(1, receiver, SessionListFragment.class, "onChatItemPressed", "onChatItemPressed(Lpb/chat/Chat;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        Chat chat = (Chat) p1;
        Intrinsics.checkNotNullParameter(chat, "p0");
        SessionListFragment fragment = (SessionListFragment) this.receiver;
        int flags = SessionListFragment.DEFAULT_FLAGS;
        ChatPressLaunch.launchChatPress(fragment, chat);
        return Unit.INSTANCE;
    }
}
