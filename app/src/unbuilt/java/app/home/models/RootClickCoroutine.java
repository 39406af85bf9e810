package app.home.models;

import ad.Function0;
import ad.Function2;

import android.view.View;

import app.coroutines.CoroutineScope;
import pc.Unit;
import sc.Continuation;
import uc.DebugMetadata;
import uc.SuspendLambda;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.local.epoxy.MatchWithPhotoEpoxyModel$bind$lambda$8$$inlined$OnClick$default$2$1", f = "MatchWithPhotoEpoxyModel.kt", l = {}, m = "invokeSuspend")
public final class RootClickCoroutine extends SuspendLambda implements Function2 {

    public final View view;
    public final MatchWithPhotoEpoxyModel model;


    @Override
    public final Object n(Object rawResult) {
        qb.c_2.x(rawResult);

        MatchWithPhotoEpoxyModel self = model;

        // With no onRootClick set, a tap does nothing beyond the temporary disable.
        Function0<Unit> onRootClick = self.onRootClick;
        if (onRootClick != null) {
            onRootClick.C();
        }

        return Unit.a;
    }

    // Builds a fresh instance through g for this scope and completion, then runs its body with
    // Unit.
    @Override
    public final Object z(Object firstParam, Object secondParam) {
        CoroutineScope scope = (CoroutineScope) firstParam;
        Continuation completion = (Continuation) secondParam;
        RootClickCoroutine coroutine = (RootClickCoroutine) (Object) g(scope, completion);
        Unit result = Unit.a;

        return coroutine.n(result);
    }

    public RootClickCoroutine(View view, Continuation continuation,  MatchWithPhotoEpoxyModel model) {
        super(2, continuation);
        this.view = view;
        this.model = model;
    }

    // Each launch gets its own instance that carries the same view and model.
    @Override
    public final Continuation<Unit> g(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RootClickCoroutine(view, completion, model);
    }

}
