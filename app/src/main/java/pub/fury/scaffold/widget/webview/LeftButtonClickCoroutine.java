/*
 * Coroutine body for a left-button click: each launch runs the stored action once on the
 * coroutine's dispatcher and finishes. LeftButtonClickListener creates one with a null
 * continuation. The coroutine machinery then calls create to get a fresh copy bound to its own
 * continuation before running invokeSuspend.
 */
package pub.fury.scaffold.widget.webview;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.view.View;
import android.widget.TextView;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "pub.fury.scaffold.widget.webview.WebToolbar$showLeftButton$lambda$6$$inlined$OnClick$default$1$1", f = "WebToolbar.kt", l = {}, m = "invokeSuspend")
public final class LeftButtonClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0<Unit> action;
    public final View view;

    // Arity 2 matches Function2's scope and continuation arguments.
    public LeftButtonClickCoroutine(View view, Continuation continuation, Function0<Unit> function0) {
        super(2, continuation);
        this.view = view;
        this.action = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh copy for this continuation and runs its body straight away.
        return ((LeftButtonClickCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure.
        ResultKt.throwOnFailure(obj);

        // view must be a TextView, or this cast throws before the action runs.
        TextView textView = (TextView) view;
        // action is called without a null check, so it must be non-null; WebToolbar only builds
        // the listener when it has an action.
        this.action.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LeftButtonClickCoroutine(this.view, continuation, this.action);
    }
}
