/*
 * Compiled suspend lambda that runs one status update for the message assistant page. It calls
 * StatusUpdateCoroutineKt.StatusUpdateCoroutine with the captured page, new enabled flag and
 * switch, then finishes with Unit.
 */
package app.assistant;

import android.widget.CompoundButton;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine the assistant switch's listener (app.setting.CheckedChangeListener) launches: it
 * sends the new status through StatusUpdateCoroutineKt.StatusUpdateCoroutine, which reverts the
 * switch when the server refuses.
 */
public final class StatusUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MessageAssistantPage page;
    public final boolean enabled;
    public final CompoundButton button;
    /**
     * Step of the state machine: 0 before the first run, 1 once the update call has started.
     */
    public int label;

    public StatusUpdateCoroutine(MessageAssistantPage page, boolean enabled, CompoundButton button, Continuation<?> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.page = page;
        this.enabled = enabled;
        this.button = button;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance with the same captured values and label 0, so each start runs
        // from the beginning.
        return (Continuation<Unit>) (Continuation) new StatusUpdateCoroutine(this.page, this.enabled, this.button, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StatusUpdateCoroutine) (Object) create(scope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before the call, so if the call suspends, resumption enters case 1
                // instead of starting the update again.
                this.label = 1;
                if (StatusUpdateCoroutineKt.StatusUpdateCoroutine(this.page, this.enabled, this.button, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                // Rethrows any failure delivered on resumption, so an error from the update call
                // ends the coroutine here.
                ResultKt.throwOnFailure(result);
                break;
            default:
                // Reached only for a label other than 0 or 1.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
