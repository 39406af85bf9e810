/*
 * Re-enables login on a MobileLoginPage as a coroutine body. invoke goes through create for a
 * fresh instance bound to the same page and runs its invokeSuspend with Unit, which calls
 * setLoginEnabled(true). No call in the body suspends, so it finishes in one pass.
 */
package app.login;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

    @DebugMetadata(
    c = "cn.jalvatra.android.features.login.MobileLoginPage$onWxLoginClick$3",
    f = "MobileLoginPage.kt",
    l = {},
    m = "invokeSuspend"
)
public final class WxLoginClickCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    @Override
    public final Object  invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((WxLoginClickCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public WxLoginClickCoroutine(final MobileLoginPage mobileLoginPage, Continuation<? super WxLoginClickCoroutine> continuation) {
        super(2, (Continuation) continuation);
        page = mobileLoginPage;
    }
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WxLoginClickCoroutine(page, (Continuation) continuation);
    }
    @Override
    public final Object  invokeSuspend(Object obj) {
        // Rethrows a failed resume value; the Unit from invoke lets the body proceed.
        ResultKt.throwOnFailure(obj);
        int zero = MobileLoginPage.ZERO;

        // The value is always true here, so this coroutine only turns login on, never off.
        page.setLoginEnabled(true);
        return Unit.INSTANCE;
    }

    public final MobileLoginPage page;
}
