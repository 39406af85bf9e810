/*
 * A compiled suspend block run as a state machine. Each launch calls create for a fresh instance
 * bound to the same recorder, and invoke then starts it through invokeSuspend. The label field
 * records how far the block got, so a resume after suspending skips the call to runRecordTimer.
 */
package app.media;

import cn.jalvatra.android.widget.VoiceRecorderView;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The recording timer's block, as RecorderActionClick launches it on the main dispatcher: it runs
 * runRecordTimer on the recorder until its job is cancelled.
 */
public final class DelayedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VoiceRecorderView recorder;
    /**
     * 0 before the first step and 1 after runRecordTimer was called; any other value reaches the
     * exception below.
     */
    public int label;

    public DelayedAction(VoiceRecorderView recorder, Continuation<?> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.recorder = recorder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance starts at label 0, so no launch reuses another's progress.
        return (Continuation<Unit>) (Continuation) new DelayedAction(recorder, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DelayedAction) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // Set before the call, so a later resume lands in case 1.
                label = 1;
                Object done = RecordTimerKt.runRecordTimer(recorder, this);
                // The suspension marker goes back to the dispatcher; resumption re-enters at case
                // 1.
                if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return done;
                }
                break;
            }
            case 1:
                // A failed resume result is rethrown here and ends the block.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
