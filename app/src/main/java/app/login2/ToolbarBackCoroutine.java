/*
 * Suspend lambda launched by ToolbarBackClickListener that calls clearHistory on the captured
 * ProfileFragment and completes with Unit. It has no suspension point, so a single pass through
 * invokeSuspend completes it.
 */
package app.login2;

import android.view.View;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.theme.login.MyUserInfoPage$initToolbar$$inlined$OnClick$default$1$1", f = "MyUserInfoPage.kt", l = {}, m = "invokeSuspend")
public final class ToolbarBackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProfileFragment $page$inlined;
    public final View $this_initToolbar$inlined;

    public ToolbarBackCoroutine(View view, Continuation continuation, ProfileFragment profileFragment) {
        // Arity 2 matches Function2, whose arguments are a scope and a continuation.
        super(2, continuation);
        this.$this_initToolbar$inlined = view;
        this.$page$inlined = profileFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance bound to that continuation, while the captured view and
        // fragment are shared.
        return (Continuation<Unit>) (Continuation) new ToolbarBackCoroutine(this.$this_initToolbar$inlined, continuation, this.$page$inlined);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The first argument is only passed to create. The body runs immediately with Unit as its
        // resume value.
        return ((ToolbarBackCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown here, and the history is then left untouched.
        ResultKt.throwOnFailure(obj);
        this.$page$inlined.clearHistory();
        return Unit.INSTANCE;
    }
}
