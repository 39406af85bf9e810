/*
 * Runs the routing of a tapped key word as a resumable coroutine. invoke builds a fresh job bound
 * to the caller's continuation and starts it at once. invokeSuspend then walks a two-state label:
 * it calls keywordClickJob once, and hands the suspended marker back when the routing has to wait.
 */
package app.profit;

import cn.jalvatra.android.features.session.notice.ClickKeyWords;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * The task KeyWordsClickHandler launches in the integral page's scope for a tapped key word: it
 * routes to the key word's path (KeywordClickJobKt.keywordClickJob).
 */
public final class KeywordClickJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ClickKeyWords model;
    public final IntegralFragment page;

    public KeywordClickJob(ClickKeyWords model, IntegralFragment page, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.page = page;
    }

    /** 0 before the routing starts, 1 once it has been started (a resume then just finishes). */
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                // The label is set to 1 before the call, so a resume after keywordClickJob
                // suspends lands in case 1 and does not start the routing a second time.
                if (KeywordClickJobKt.keywordClickJob(this.model, this.page, (Continuation) this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // On resume, obj carries the routing's outcome, and a failure is rethrown here so
                // it ends the coroutine instead of being lost.
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The job starts with Unit as its result, which case 0 only checks for failure.
        return ((KeywordClickJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps the model and page but starts at label 0, so each launch routes exactly
        // once.
        return (Continuation<Unit>) (Continuation) new KeywordClickJob(this.model, this.page, continuation);
    }
}
