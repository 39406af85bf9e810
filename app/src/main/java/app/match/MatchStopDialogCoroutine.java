/*
 * Runs showMatchStopDialog as one resumable coroutine step. create copies the activity, the router
 * and the match type into a fresh instance for each start, and invoke starts that instance with
 * Unit. invokeSuspend keeps its progress in label: 0 before the dialog call and 1 after it.
 */
package app.match;

import app.navigation.NavigationHost;
import cn.jalvatra.android.MainActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The block SceneActionLambda starts in the activity's lifecycle scope when the server stops a
 * background match: it runs showMatchStopDialog with the activity, its router and the match type.
 */
public final class MatchStopDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The three captured values stay fixed for the life of the block and are only handed on to
     * showMatchStopDialog.
     */
    public final MainActivity activity;
    public final NavigationHost navigator;
    public final int matchType;
    public int label;

    public MatchStopDialogCoroutine(MainActivity activity, NavigationHost navigator, int matchType, Continuation<?> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.activity = activity;
        this.navigator = navigator;
        this.matchType = matchType;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new MatchStopDialogCoroutine(activity, navigator, matchType, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MatchStopDialogCoroutine) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // label is set before the call, so when the dialog step resumes this block,
                // invokeSuspend enters case 1 and the dialog is not shown a second time.
                label = 1;
                Object done = MatchStopDialogCoroutineKt.showMatchStopDialog(activity, navigator, matchType, this);
                // The suspend marker means the dialog step will resume this block later; any other
                // value means it finished at once and falls through to return Unit.
                if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return done;
                }
                break;
            }
            case 1:
                // On resumption, result carries the dialog step's outcome, and a failure there is
                // rethrown here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Only labels 0 and 1 are reachable states; any other value means the block is
                // being resumed in a state it never set.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
