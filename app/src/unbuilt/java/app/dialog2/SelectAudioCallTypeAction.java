package app.dialog2;

import ad.Function2;

import android.view.View;

import app.coroutines.CoroutineScope;

import pc.Unit;

import sc.Continuation;

import uc.DebugMetadata;
import uc.SuspendLambda;

@DebugMetadata(c = "cn.jalvatra.android.features.session.dialog.CallTypeSelectModal$onViewCreated$$inlined$OnClick$default$2$1", f = "CallTypeSelectModal.kt", l = {}, m = "invokeSuspend")
public final class SelectAudioCallTypeAction extends SuspendLambda implements Function2 {
    public final View view;
    public final CallTypeSelectDialog dialog;

    public SelectAudioCallTypeAction(View view, Continuation continuation, CallTypeSelectDialog callTypeSelectDialog) {
        super(2, continuation);
        this.view = view;
        this.dialog = callTypeSelectDialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a fresh instance that carries the same view and dialog.
        return new SelectAudioCallTypeAction(this.view, continuation, this.dialog);
    }

    @Override // ad.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectAudioCallTypeAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        qb.c_2.x(obj);
        // FALSE is the result for this row; the videoCall row's action uses TRUE.
        this.dialog.closeWithResult(Boolean.FALSE);
        return Unit.a;
    }
}
