/*
 * Coroutine block that pushes the lorsaFen route onto a NavigationHost. Each invoke builds a new
 * instance bound to the supplied continuation and runs it straight away.
 */
package app.route;

import kotlin.jvm.functions.Function1;

import app.navigation.NavigationHost;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

/**
 * Pushes the lorsaFen route. Nothing here suspends, so the first run also finishes it.
 */
@DebugMetadata(c = "cn.jalvatra.android.app.RouteHelperKt$navToLorsaFen$2", f = "RouteHelper.kt", l = {}, m = "invokeSuspend")
public final class NavToLorsaFenAction extends SuspendLambda implements Function1<Object, Object> {
    public final NavigationHost navigator;

    public NavToLorsaFenAction(NavigationHost navigationHost, Continuation<? super NavToLorsaFenAction> continuation) {
        super(1, (Continuation) continuation);
        this.navigator = navigationHost;
    }

    @Override
    public final Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        // A new instance per call keeps one run's continuation out of another; only the navigator
        // is shared between them.
        return new NavToLorsaFenAction(this.navigator, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before any route is pushed.
        ResultKt.throwOnFailure(obj);
        NavigationHost.RequestClientCompanion.pushRoute(this.navigator, "lorsaFen", null, null, 14);
        return Unit.INSTANCE;
    }
}
