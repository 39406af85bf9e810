/*
 * A one-shot coroutine body that passes its bound ExperienceGetMethod to the adapter's
 * onMethodClick callback, if one is set, and completes with Unit. ExperienceClickListener builds
 * it with a null completion and launches it. create copies the captured view, adapter and method
 * into a fresh instance, and invoke runs that copy.
 */
package app.level;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.view.View;

import cn.jalvatra.android.features.kingkong.me.level.ExperienceGetMethod;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.me.level.MethodRecyclerAdapter$onBindViewHolder$lambda$2$$inlined$OnClick$default$1$1", f = "MyLevelPage.kt", l = {}, m = "invokeSuspend")
public final class ExperienceClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final MethodListAdapter adapter;
    public final ExperienceGetMethod method;

    public ExperienceClickAction(View view, Continuation continuation, MethodListAdapter adapter, ExperienceGetMethod method) {
        super(2, continuation);
        this.view = view;
        this.adapter = adapter;
        this.method = method;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if resumed with a failure; with no suspension point, this body runs to the end
        // in one call.
        ResultKt.throwOnFailure(result);
        Function1 onMethodClick = adapter.onMethodClick;
        // The callback is read when the coroutine runs, so one set after binding is still used;
        // with none set, the tap does nothing.
        if (onMethodClick != null) {
            onMethodClick.invoke(method);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unit as the first result passes throwOnFailure.
        return ((ExperienceClickAction) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ExperienceClickAction(view, continuation, adapter, method);
    }
}
