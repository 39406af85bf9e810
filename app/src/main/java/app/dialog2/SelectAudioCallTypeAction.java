/*
 * Coroutine body that CallTypeSelectDialog launches when its second row is tapped; it publishes
 * false as the dialog's result. create builds a new instance bound to the given continuation, and
 * invoke calls create and then runs invokeSuspend at once. invokeSuspend rethrows any failure
 * passed in before publishing. The body never suspends, so the action finishes in its first step.
 */
package app.dialog2;

import kotlin.jvm.functions.Function2;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.session.dialog.CallTypeSelectModal$onViewCreated$$inlined$OnClick$default$2$1", f = "CallTypeSelectModal.kt", l = {}, m = "invokeSuspend")
public final class SelectAudioCallTypeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final CallTypeSelectDialog dialog;

    public SelectAudioCallTypeAction(View view, Continuation continuation, CallTypeSelectDialog callTypeSelectDialog) {
        super(2, continuation);
        this.view = view;
        this.dialog = callTypeSelectDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SelectAudioCallTypeAction(this.view, continuation, this.dialog);
    }

    @Override // ad.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectAudioCallTypeAction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if the resumed value holds a failure; on the first start it holds Unit.
        ResultKt.throwOnFailure(obj);
        this.dialog.publishResult(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
