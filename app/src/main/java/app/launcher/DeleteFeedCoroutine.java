/*
 * Suspend lambda whose only step is newUserRewardsCoroutine with the stored context. invoke builds
 * a fresh copy through create and runs it, and invokeSuspend is a two-state machine driven by
 * label.
 */
package app.launcher;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine StartPlaygroundTask launches when the newbie-gift popup runs: it asks for the
 * newbie gift with the stored context (newUserRewardsCoroutine) and ends when that returns.
 */
public final class DeleteFeedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public int label;

    public DeleteFeedCoroutine(Context context, Continuation<?> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps the context and binds the given continuation; the scope argument is not
        // used.
        return (Continuation<Unit>) (Continuation) new DeleteFeedCoroutine(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteFeedCoroutine) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before the call, so when the callee suspends and later resumes this
                // method, case 1 only checks the result for failure and returns Unit.
                this.label = 1;
                if (NewUserRewardsCoroutineKt.newUserRewardsCoroutine(this.context, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            // Any other label means resume came before invoke.
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
