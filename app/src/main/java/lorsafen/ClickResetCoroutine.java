/*
 * Coroutine body that DelayedClickListener launches on a main scope when the page's stop button is
 * clicked. It sets the background match's stop flag, drops the pending stop callback and resets
 * the page's error to null. create copies the captured view and page into a fresh instance for
 * each launch, invoke runs that instance with Unit, and invokeSuspend does all the work in one
 * step without suspending.
 */
package lorsafen;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.match.BgMatchHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.match.voice.LorsaFenPage$startUIProcess$lambda$3$$inlined$OnClick$default$1$1", f = "LorsaFenPage.kt", l = {}, m = "invokeSuspend")
public final class ClickResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View $view;
    public final LorsaFenPage this$0;

    public ClickResetCoroutine(View view, Continuation continuation, LorsaFenPage lorsaFenPage) {
        super(2, continuation);
        this.$view = view;
        this.this$0 = lorsaFenPage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClickResetCoroutine(this.$view, continuation, this.this$0);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ClickResetCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result; with no suspension point,
        // the body below runs exactly once per launch.
        ResultKt.throwOnFailure(obj);
        MaterialButton materialButton = (MaterialButton) this.$view;
        BgMatchHolder.stopRequested.set(true);
        BgMatchHolder.onStopCallback = null;
        this.this$0.setError(null);
        return Unit.INSTANCE;
    }
}
