/*
 * Runs the basic call action as a coroutine body: BasicClickListener launches it, and its single
 * step forwards the click to CallService.onBasicActionClick. The body never suspends, so it
 * completes on the first resume.
 */
package app.call.ui;

import kotlin.jvm.functions.Function2;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.call.CallService;
import kotlin.ResultKt;

@DebugMetadata(c = "pub.fury.im.scaffold.call.CallUI$setupBasic$$inlined$OnClick$default$1$1", f = "CallUI.kt", l = {}, m = "invokeSuspend")
public final class BasicClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View mediaView;

    public BasicClickCoroutine(View view, Continuation continuation) {
        super(2, continuation);
        this.mediaView = view;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each launch gets a fresh instance carrying the same view; the value argument is ignored.
        return (Continuation<Unit>) (Continuation) new BasicClickCoroutine(mediaView, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke builds the instance for the given completion and runs its body at once with Unit.
        return ((BasicClickCoroutine) (Object) create((CoroutineScope) scope, (Continuation<? super Unit>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here before the service is called.
        ResultKt.throwOnFailure(result);
        CallService.onBasicActionClick();
        return Unit.INSTANCE;
    }
}
