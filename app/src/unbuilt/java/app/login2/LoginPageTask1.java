/*
 * Single-argument suspend lambda that calls trackMobileLogin on the captured LoginPage and
 * completes with Unit. invoke treats its argument as the continuation, builds a fresh instance
 * around it and runs the body at once. Nothing in the body suspends, so invoke returns Unit
 * directly.
 */
package app.login2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.theme.login.LoginPage$initView$3$1", f = "LoginPage.kt", l = {}, m = "invokeSuspend")
public final class LoginPageTask1 extends SuspendLambda implements Function1<Object, Object> {
    public final LoginPage this$0;

    public LoginPageTask1(LoginPage loginPage, Continuation<? super LoginPageTask1> continuation) {
        // Arity 1 matches Function1, whose only argument is the continuation.
        super(1, (Continuation) continuation);
        this.this$0 = loginPage;
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        return new LoginPageTask1(this.this$0, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure resume value is rethrown before tracking. invoke always passes Unit, so the
        // call proceeds.
        ResultKt.throwOnFailure(obj);
        this.this$0.trackMobileLogin();
        return Unit.INSTANCE;
    }
}
