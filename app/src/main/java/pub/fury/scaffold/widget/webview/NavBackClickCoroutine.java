/*
 * Coroutine body for the back icon: each launch runs the stored action once, if there is one, and
 * finishes. NavBackClickListener creates it with a null continuation. The coroutine machinery
 * calls create to bind a fresh copy to its continuation before running invokeSuspend.
 */
package pub.fury.scaffold.widget.webview;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.view.View;
import android.widget.ImageView;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "pub.fury.scaffold.widget.webview.WebToolbar$setOnNavBackListener$$inlined$OnClick$default$1$1", f = "WebToolbar.kt", l = {}, m = "invokeSuspend")
public final class NavBackClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> action;
    public final View view;

    public NavBackClickCoroutine(View view, Continuation continuation, Function0<Unit> function0) {
        super(2, continuation);
        this.view = view;
        this.action = function0;
    }

    // Builds a fresh copy for this continuation and runs its body straight away.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavBackClickCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure.
        ResultKt.throwOnFailure(obj);

        // view must be an ImageView, or this cast throws before the action runs.
        ImageView imageView = (ImageView) this.view;
        Function0<Unit> function0 = this.action;

        // The action may be null, since setOnNavBackListener passes whatever it receives; a null
        // action makes the click do nothing.
        if (function0 != null) {
            function0.invoke();
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NavBackClickCoroutine(this.view, continuation, this.action);
    }
}
