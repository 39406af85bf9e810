/*
 * Coroutine body launched by ContentClickListener when the content area of a message item is
 * tapped. It passes the tap on to the model's onContentClick callback unless the model is
 * auditing. It keeps the tapped view and the model, and it never suspends, so one invokeSuspend
 * call runs it to the end.
 */
package app.assistant;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "cn.jalvatra.android.features.setting.msgass.SayHiMessageModel$bind$lambda$4$$inlined$OnClick$default$2$1", f = "SayHiMessageEditPage.kt", l = {}, m = "invokeSuspend")
public final class ContentClickCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final View $this_onOneClick;
    public final SayHiMessageModel this$0;

    public ContentClickCoroutine(View view, Continuation continuation, SayHiMessageModel sayHiMessageModel) {
        super(2, continuation);
        this.$this_onOneClick = view;
        this.this$0 = sayHiMessageModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // This rethrows if the coroutine was resumed with a failure result; otherwise the incoming
        // value is ignored.
        ResultKt.throwOnFailure(result);
        SayHiMessageModel model = this.this$0;
        // Taps are dropped while isAuditing is true. Both fields are read when the coroutine runs,
        // not when the listener was built.
        if (!model.isAuditing) {
            Function0<Unit> onContentClick = model.onContentClick;
            if (onContentClick != null) {
                onContentClick.invoke();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Builds a fresh instance with the same view and model, which invoke then runs with Unit
        // as its result.
        return (Continuation<Unit>) (Continuation) new ContentClickCoroutine(this.$this_onOneClick, continuation, this.this$0);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ContentClickCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
