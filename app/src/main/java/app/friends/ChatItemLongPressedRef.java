/*
 * Adapts the fragment's long-press handler into a two-argument Kotlin function so a chat list
 * controller can call it with a chat and the pressed view. Each call casts both arguments, rejects
 * nulls and forwards them, with the bound fragment, to ChatPressLaunch.launchChatLongPress.
 */
package app.friends;

import kotlin.jvm.functions.Function2;

import android.view.View;

import app.chat.ChatPressLaunch;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import pb.chat.Chat;

import kotlin.Unit;

import scope.task.CoroutineScopes;

public final class ChatItemLongPressedRef extends FunctionReferenceImpl implements Function2 {
    public ChatItemLongPressedRef(Object receiver) {
        // Arity 2 and the receiver are stored by FunctionReferenceImpl, and invoke later reads the
        // receiver back as this.receiver.
        super(2, receiver, SessionListFragment.class, "onChatItemLongPressed", "onChatItemLongPressed(Lpb/chat/Chat;Landroid/view/View;)V", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Chat chat = (Chat) p1;
        View view = (View) p2;
        Intrinsics.checkNotNullParameter(chat, "p0");
        Intrinsics.checkNotNullParameter(view, "p1");
        // The receiver is whatever object the constructor got, so it must be a SessionListFragment
        // or this cast throws ClassCastException.
        SessionListFragment fragment = (SessionListFragment) this.receiver;
        int flags = SessionListFragment.DEFAULT_FLAGS;
        ChatPressLaunch.launchChatLongPress(fragment, view, chat);
        return Unit.INSTANCE;
    }
}
