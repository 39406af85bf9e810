/*
 * Suspend lambda taking one argument; it starts a chat with a fixed user id through
 * ChatRepo.Companion.startChat and returns Unit, and it never suspends.
 */
package app.userdetail;

import app.chat2.ChatRepo;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c="cn.jalvatra.android.features.detail.UserPage$chatClick$2", f="UserPage.kt", l={}, m="invokeSuspend")
public final class ChatClickCoroutine
extends SuspendLambda
implements Function1<Object, Object> {
    public final long userId;

    public ChatClickCoroutine(long l, Continuation<? super ChatClickCoroutine> continuation) {
        super(1, (Continuation)continuation);
        this.userId = l;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Any failure carried by the resumption result is rethrown before the chat is started.
        ResultKt.throwOnFailure(object);
        ChatRepo.Companion.startChat(this.userId);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object) {
        // Each invoke builds a fresh instance bound to the caller's continuation and runs it at
        // once, so no run reuses another run's object.
        return new ChatClickCoroutine(this.userId, (Continuation)object).invokeSuspend(Unit.INSTANCE);
    }
}
