/*
 * Suspend block with one parameter that reports a Failure. create stores the Failure in a new
 * instance, and invokeSuspend passes it to AppUtilsKt.showFailure with false. invoke chains the
 * two, so each call shows one failure and returns Unit.
 */
package app.login;

import kotlin.jvm.functions.Function2;
import location.AppUtilsKt;
import pub.fury.meta.Failure;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/* compiled from: MobileLoginPage.kt */
@DebugMetadata(c = "cn.jalvatra.android.features.login.MobileLoginPage$loginWithPhoneAndSms$2$1", f = "MobileLoginPage.kt", l = {}, m = "invokeSuspend")
public final class ShowLoginFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create; an instance built by the constructor alone holds null here.
    public Object failure;

    public ShowLoginFailureCoroutine(Continuation<? super ShowLoginFailureCoroutine> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object failure, Object obj) {
        // A first argument that is not a Failure makes the cast throw.
        return ((ShowLoginFailureCoroutine) (Continuation) create((Failure) failure, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        // A failure in the resumed value is rethrown before anything is shown.
        ResultKt.throwOnFailure(it);
        // The cast runs at call time, so the value create stored must be a Failure.
        AppUtilsKt.showFailure((Failure) this.failure, false);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object failure2, Continuation<?> completion) {
        ShowLoginFailureCoroutine showLoginFailureCoroutine = new ShowLoginFailureCoroutine((Continuation) completion);
        // The Failure is attached to the copy, not to the instance create was called on.
        showLoginFailureCoroutine.failure = failure2;
        return (Continuation<Unit>) (Continuation) showLoginFailureCoroutine;
    }
}
