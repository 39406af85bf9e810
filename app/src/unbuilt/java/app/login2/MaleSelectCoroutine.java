/*
 * Suspend lambda launched by MaleSelectListener that calls updateSexSelection(1) on the captured
 * LoginPage. That sets the page's sex field to 1 and shows the man icon selected and the woman
 * icon unselected. It never suspends, so one run of invokeSuspend completes it.
 */
package app.login2;

import android.view.View;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.theme.login.LoginPage$initView$$inlined$OnClick$default$1$1", f = "LoginPage.kt", l = {}, m = "invokeSuspend")
public final class MaleSelectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginPage $page$inlined;
    public final View $this_initView$inlined;

    public MaleSelectCoroutine(View view, Continuation continuation, LoginPage loginPage) {
        // Arity 2 matches Function2, whose arguments are a scope and a continuation.
        super(2, continuation);
        this.$this_initView$inlined = view;
        this.$page$inlined = loginPage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance per start keeps each launch's continuation separate, while the view and
        // page are shared.
        MaleSelectCoroutine iButton = new MaleSelectCoroutine(this.$this_initView$inlined, continuation, this.$page$inlined);
        return (Continuation<Unit>) (Continuation) iButton;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument only reaches create. The body then runs immediately with Unit.
        return ((MaleSelectCoroutine) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This rethrows when resumed with a failure, so the selection is left unchanged in that
        // case.
        ResultKt.throwOnFailure(obj);
        this.$page$inlined.updateSexSelection(1);
        return Unit.INSTANCE;
    }
}
