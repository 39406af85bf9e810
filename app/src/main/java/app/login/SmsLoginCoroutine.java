/*
 * Delivers a login success notification as a two-argument suspend function whose first argument is
 * a LoginSuccessCallback. invoke passes that callback to create, which stores it on a new
 * instance, and then runs that instance's invokeSuspend, which calls onSuccess on it. The body
 * never suspends, so one invoke call makes exactly one onSuccess call.
 */
package app.login;

import app.launcher.LoginSuccessCallback;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

    @DebugMetadata(
    c = "cn.jalvatra.android.features.login.MobileLoginPage$loginWithPhoneAndSms$2$2",
    f = "MobileLoginPage.kt",
    l = {},
    m = "invokeSuspend"
)
public final class SmsLoginCoroutine extends SuspendLambda implements Function2<LoginSuccessCallback, Continuation<? super Unit>, Object> {
    // Set only by create; it stays null on an instance built by the constructor alone.
    public Object callback;

    @Override
    public final Object  invoke(LoginSuccessCallback loginView, Continuation<? super Unit> continuation) {
        return ((SmsLoginCoroutine) (Object) create(loginView, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public SmsLoginCoroutine(Continuation<? super SmsLoginCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SmsLoginCoroutine smsLoginCoroutine = new SmsLoginCoroutine((Continuation) continuation);

        smsLoginCoroutine.callback = obj;
        return (Continuation<Unit>) (Continuation) smsLoginCoroutine;
    }
    @Override
    public final Object  invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Precondition: this instance came from create. If callback is still null, the next call
        // throws NullPointerException.
        LoginSuccessCallback loginSuccessCallback = (LoginSuccessCallback) callback;

        loginSuccessCallback.onSuccess();
        return Unit.INSTANCE;
    }
}
