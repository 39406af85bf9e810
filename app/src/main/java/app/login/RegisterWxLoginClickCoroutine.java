/*
 * Calls RegisterPage.onWxLoginClick as a one-argument suspend function. invoke treats its argument
 * as the completion continuation, builds a new instance with it bound to the same page, and runs
 * that instance's invokeSuspend with Unit. No call here suspends, so invoke returns the Unit from
 * that run.
 */
package app.login;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

    @DebugMetadata(
    c = "cn.jalvatra.android.features.login.RegisterPage$initView$6$1",
    f = "RegisterPage.kt",
    l = {},
    m = "invokeSuspend"
)
public final class RegisterWxLoginClickCoroutine extends SuspendLambda implements Function1<Object, Object> {
    @Override
    public final Object  invoke(Object obj) {
        return new RegisterWxLoginClickCoroutine(page, (Continuation<? super RegisterWxLoginClickCoroutine>) obj).invokeSuspend(Unit.INSTANCE);
    }

    public RegisterWxLoginClickCoroutine(RegisterPage registerPage, Continuation<? super RegisterWxLoginClickCoroutine> continuation) {
        super(1, (Continuation) continuation);
        page = registerPage;
    }

    @Override
    public final Object  invokeSuspend(Object obj) {
        // Rethrows a failed resume value before the page is called.
        ResultKt.throwOnFailure(obj);
            page.onWxLoginClick();

        return Unit.INSTANCE;
    }

    public final RegisterPage page;
}
