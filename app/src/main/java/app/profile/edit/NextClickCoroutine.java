/*
 * Coroutine body for the button the adapter binds to NextClickListener: when run it calls the
 * adapter's onNextClick hook if one is set, then returns. NextClickListener launches it on the
 * main thread. create copies the captured view and adapter into a new instance bound to the given
 * continuation, and invoke runs it straight through because nothing suspends.
 */
package app.profile.edit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.view.View;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "cn.jalvatra.android.theme.profile.EmotionTestAdapter$onBindViewHolder$$inlined$OnClick$default$2$1", f = "EmotionTestPage.kt", l = {}, m = "invokeSuspend")
public final class NextClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EmotionTestAdapter this$0;

    public NextClickCoroutine(View view, Continuation continuation, EmotionTestAdapter emotionTestAdapter) {
        super(2, continuation);
        this.view = view;
        this.this$0 = emotionTestAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure result; otherwise the argument is unused.
        ResultKt.throwOnFailure(obj);
        // Read when the coroutine runs, so a hook replaced after the tap but before the run is the
        // one called.
        Function0<Unit> onNextClick = this.this$0.onNextClick;
        if (onNextClick != null) {
            onNextClick.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NextClickCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NextClickCoroutine(this.view, continuation, this.this$0);
    }

    // Kept only so create can pass it on.
    public final View view;
}
