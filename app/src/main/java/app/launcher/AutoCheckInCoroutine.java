/*
 * A two-argument suspend lambda that looks up a check-in day. create binds the first argument into
 * p$0 on a fresh instance, and invoke runs that instance straight away. invokeSuspend reads p$0
 * back and returns whatever PlaygroundApi.instance.fetchCheckInDay gives for it. The body has no
 * suspension point, so it completes within a single invokeSuspend pass.
 */
package app.launcher;

import app.playground.api.PlaygroundApi;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.launcher.PlaygroundUtils$autoCheckIn$2", f = "PlaygroundUtils.kt", l = {}, m = "invokeSuspend")
public final class AutoCheckInCoroutine extends SuspendLambda implements Function2<Object, Continuation<Object>, Object> {
    // Argument captured by create. invokeSuspend casts it to String, so a value of any other type
    // fails there with ClassCastException.
    public Object p$0;

    public AutoCheckInCoroutine(Continuation<? super AutoCheckInCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        final AutoCheckInCoroutine autoCheckInCoroutine = new AutoCheckInCoroutine((Continuation) completion);
        autoCheckInCoroutine.p$0 = obj;
        return (Continuation<Unit>) (Continuation) autoCheckInCoroutine;
    }

    @Override
    public final Object invoke(Object p1, Continuation<Object> p2) {
        return ((AutoCheckInCoroutine) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String param = (String) this.p$0;
        return PlaygroundApi.instance.fetchCheckInDay(param);
    }
}
