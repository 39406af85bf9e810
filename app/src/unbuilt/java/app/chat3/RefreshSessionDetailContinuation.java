package app.chat3;

import ad.Function0;

import ad.Function2;

import app.navigation.ModalRouter;

import bd.Lambda;

import location.AppUtilsKt;

import pc.Unit;

import pub.fury.im.define.ChatInvalidFailure;

import pub.fury.meta.Failure;

import qb.CoroutineUtils;

import sc.Continuation;

import uc.DebugMetadata;

import uc.SuspendLambda;

@DebugMetadata(c = "pub.fury.im.scaffold.chat.AbsChatSession$refreshSessionDetail$1", f = "AbsChatSession.kt", l = {}, m = "invokeSuspend")
/* compiled from: AbsChatSession.kt */
public final class RefreshSessionDetailContinuation extends SuspendLambda implements Function2 {
    public Object result;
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
            // Closes this fragment through the modal router with a null second argument.
            ModalRouter.getInstance().close(this.fragment, null);
            return Unit.a;
        }
    }

    public RefreshSessionDetailContinuation(BaseChatFragment baseChatFragment, Continuation $completion) {
        super(2, $completion);
        this.viewModel = baseChatFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.x(obj);
        // result is set by create() from invoke's first argument, the Failure.
        Failure f = (Failure) result;
        // Any other failure type is ignored.
        if (f instanceof ChatInvalidFailure) {
            AppUtilsKt.showToast(f.message, false);
            BaseChatFragment baseChatFragment = this.viewModel;
            // The close runs 1000 ms after the toast is shown.
            baseChatFragment.delayedRunner.runDelayed(1000L, new SessionRetryAction(baseChatFragment));
        }
        return Unit.a;
    }

    @Override
    public final Continuation<Unit> create(Object $this$create, Continuation<?> $completion) {
        RefreshSessionDetailContinuation continuation = new RefreshSessionDetailContinuation(this.viewModel, $completion);
        continuation.result = $this$create;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a fresh instance, so separate failures share no state.
        return ((RefreshSessionDetailContinuation) (Object) create((Failure) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }
}
