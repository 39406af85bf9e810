/*
 * Handles a Failure from refreshing a chat session's detail. Only a ChatInvalidFailure has an
 * effect: its message is shown as a toast, and one second later the fragment's delayedRunner
 * closes the fragment through ModalRouter. Any other failure is ignored. invoke hands the Failure
 * to create, which keeps it in result on a new instance, and then runs invokeSuspend at once.
 */
package app.chat3;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import app.navigation.ModalRouter;

import kotlin.jvm.internal.Lambda;

import location.AppUtilsKt;

import kotlin.Unit;

import pub.fury.im.define.ChatInvalidFailure;

import pub.fury.meta.Failure;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "pub.fury.im.scaffold.chat.AbsChatSession$refreshSessionDetail$1", f = "AbsChatSession.kt", l = {}, m = "invokeSuspend")
/* compiled from: AbsChatSession.kt */
public final class RefreshSessionDetailContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The Failure that create hands over; invokeSuspend casts it.
    public Object result;
    // The fragment whose delayedRunner schedules the close and which the close then targets.
    public final BaseChatFragment viewModel;

    /* compiled from: AbsChatSession.kt */
    public static final class SessionRetryAction extends Lambda implements Function0 {
        public final BaseChatFragment fragment;

        public SessionRetryAction(BaseChatFragment baseChatFragment) {
            super(0);
            this.fragment = baseChatFragment;
        }

        @Override
        public final Object invoke() {
            int defaultValue = BaseChatFragment.DEFAULT_VALUE;
            ModalRouter.getInstance().close(this.fragment, null);
            return Unit.INSTANCE;
        }
    }

    public RefreshSessionDetailContinuation(BaseChatFragment baseChatFragment, Continuation $completion) {
        super(2, $completion);
        this.viewModel = baseChatFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Failure f = (Failure) result;
        // A null result fails this instanceof check and is ignored like any other failure type.
        if (f instanceof ChatInvalidFailure) {
            AppUtilsKt.showToast(f.message, false);
            BaseChatFragment baseChatFragment = this.viewModel;
            // The close is delayed by 1000 ms rather than done at once, and it targets the same
            // fragment that owns the runner.
            baseChatFragment.delayedRunner.runDelayed(1000L, new SessionRetryAction(baseChatFragment));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object $this$create, Continuation<?> $completion) {
        RefreshSessionDetailContinuation continuation = new RefreshSessionDetailContinuation(this.viewModel, $completion);
        continuation.result = $this$create;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshSessionDetailContinuation) (Object) create((Failure) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
