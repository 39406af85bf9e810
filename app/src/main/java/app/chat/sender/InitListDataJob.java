/*
 * Loads a fragment's chat history as a suspend lambda. invoke makes a fresh job through create and
 * runs invokeSuspend at once, which asks ChatRepo to load history for the fragment's chatId and
 * its chat user.
 */
package app.chat.sender;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import app.chat2.ChatRepo;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "pub.fury.im.scaffold.message.MessageListFragment$initListData$4", f = "MessageListFragment.kt", l = {}, m = "invokeSuspend")
public final class InitListDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Fragment whose chatId and chat user supply the arguments for the history load.
    public final MessageListFragment fragment;

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ChatRepo.INSTANCE.loadHistory(this.fragment.chatId, this.fragment.getChat().getUser().getUserId(), true, null);
        return Unit.INSTANCE;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Context, but create ignores it, so only its type matters:
        // any other type throws ClassCastException.
        return ((InitListDataJob) (Object) create((Context) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public InitListDataJob(MessageListFragment messageListFragment, Continuation<? super InitListDataJob> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = messageListFragment;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InitListDataJob(this.fragment, (Continuation) continuation);
    }
}
