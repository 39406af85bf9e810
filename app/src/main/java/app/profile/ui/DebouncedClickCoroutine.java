/*
 * Coroutine body that DebouncedClickListener launches for each accepted click. It rethrows a
 * failed resume result and then calls clearHistory on the page. It has no suspension points, so
 * once it is dispatched the body finishes in one step.
 */
package app.profile.ui;

import android.view.View;
import android.widget.ImageView;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.profile.MyUserPage$onViewCreated$$inlined$OnClick$default$1$1", f = "MyUserPage.kt", l = {}, m = "invokeSuspend")
public final class DebouncedClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final View targetView;

    public final UserPageFragment fragment;

    public DebouncedClickCoroutine(View targetView, Continuation continuation, UserPageFragment fragment) {
        super(2, continuation);
        this.targetView = targetView;
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each start gets a fresh copy that carries the same view and page; the incoming value is
        // not used.
        return (Continuation<Unit>) (Continuation) new DebouncedClickCoroutine(targetView, continuation, fragment);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Entry point used by launch: it creates a fresh instance and runs its body with Unit as
        // the result.
        return ((DebouncedClickCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ImageView imageView = (ImageView) targetView;
        fragment.clearHistory();
        return Unit.INSTANCE;
    }
}
