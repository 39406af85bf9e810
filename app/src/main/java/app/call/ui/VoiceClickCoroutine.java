/*
 * Runs the inviter's voice action as a coroutine body: VoiceClickListener launches it, and its
 * single step forwards the click to CallService.onInviterVoiceActionClick. It never suspends.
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

@DebugMetadata(c = "pub.fury.im.scaffold.call.CallUI$setupInviterNormalActions4Voice$$inlined$OnClick$default$1$1", f = "CallUI.kt", l = {}, m = "invokeSuspend")
public final class VoiceClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View mediaView;

    public VoiceClickCoroutine(View view, Continuation continuation) {
        super(2, continuation);
        this.mediaView = view;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each launch gets a fresh instance carrying the same view; the value argument is ignored.
        return (Continuation<Unit>) (Continuation) new VoiceClickCoroutine(mediaView, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke builds the instance for the given completion and runs its body at once with Unit.
        return ((VoiceClickCoroutine) (Object) create((CoroutineScope) scope, (Continuation<? super Unit>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before the service is called.
        ResultKt.throwOnFailure(result);
        CallService.onInviterVoiceActionClick();
        return Unit.INSTANCE;
    }
}
