/*
 * Calls RegisterPage.trackMobileLogin as a one-argument suspend function. invoke receives only the
 * completion continuation, wraps it in a new instance bound to the same page, and runs that
 * instance's invokeSuspend directly with Unit. The body never suspends, so invoke returns its Unit
 * result.
 */
package app.login;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;

    @DebugMetadata(
    c = "cn.jalvatra.android.features.login.RegisterPage$initView$7$1",
    f = "RegisterPage.kt",
    l = {},
    m = "invokeSuspend"
)
public final class RegisterTrackLoginCoroutine extends SuspendLambda implements Function1<Object, Object> {
    @Override
    public final Object  invoke(Object obj) {
        return new RegisterTrackLoginCoroutine(page, (Continuation<? super RegisterTrackLoginCoroutine>) obj).invokeSuspend(Unit.INSTANCE);
    }

    public RegisterTrackLoginCoroutine(RegisterPage registerPage, Continuation<? super RegisterTrackLoginCoroutine> continuation) {
        // Arity 1 matches Function1, because the only argument is the continuation.
        super(1, (Continuation) continuation);
        page = registerPage;
    }
    @Override
    public final Object  invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        page.trackMobileLogin();
        return Unit.INSTANCE;
    }

    public final RegisterPage page;
}
