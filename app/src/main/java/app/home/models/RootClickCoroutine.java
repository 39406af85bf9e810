/*
 * Runs the root-tap action of a card as a coroutine without suspension points, launched by
 * RootClickListener. invokeSuspend reads the model's onRootClick at run time, not at tap time, and
 * calls it if set. invoke and create build a fresh instance carrying the same view and model for
 * each start, as Kotlin's SuspendLambda expects.
 */
package app.home.models;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.local.epoxy.MatchWithPhotoEpoxyModel$bind$lambda$8$$inlined$OnClick$default$2$1", f = "MatchWithPhotoEpoxyModel.kt", l = {}, m = "invokeSuspend")
public final class RootClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View view;
    public final MatchWithPhotoEpoxyModel model;


    @Override
    public final Object invokeSuspend(Object rawResult) {
        // A failed result is rethrown here before any work is done.
        ResultKt.throwOnFailure(rawResult);

        MatchWithPhotoEpoxyModel self = model;

        Function0<Unit> onRootClick = self.onRootClick;
        if (onRootClick != null) {
            // A null callback makes the tap do nothing beyond the 500 ms disable set by the
            // listener.
            onRootClick.invoke();
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object firstParam, Object secondParam) {
        CoroutineScope scope = (CoroutineScope) firstParam;
        Continuation completion = (Continuation) secondParam;
        RootClickCoroutine coroutine = (RootClickCoroutine) (Object) create(scope, completion);
        Unit result = Unit.INSTANCE;

        return coroutine.invokeSuspend(result);
    }

    public RootClickCoroutine(View view, Continuation continuation,  MatchWithPhotoEpoxyModel model) {
        // Arity 2 matches Function2: the coroutine scope and the continuation.
        super(2, continuation);
        this.view = view;
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RootClickCoroutine(view, completion, model);
    }

}
