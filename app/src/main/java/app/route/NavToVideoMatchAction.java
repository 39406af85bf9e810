/*
 * Coroutine block that pushes the videoMatch route onto the stored NavigationHost. It has no
 * suspension point, so one call to invokeSuspend does all the work and returns Unit.
 */
package app.route;

import kotlin.jvm.functions.Function1;

import app.navigation.NavigationHost;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.app.RouteHelperKt$navToVideoMatch$2", f = "RouteHelper.kt", l = {}, m = "invokeSuspend")
public final class NavToVideoMatchAction extends SuspendLambda implements Function1<Object, Object> {
    public final NavigationHost navigator;

    public NavToVideoMatchAction(NavigationHost navigationHost, Continuation<? super NavToVideoMatchAction> continuation) {
        super(1, (Continuation) continuation);
        this.navigator = navigationHost;
    }

    @Override
    public final Object invoke(Object o) {
        Continuation continuation = (Continuation) o;
        // Each invoke wraps the given continuation in a fresh instance before running, leaving
        // this one untouched.
        return new NavToVideoMatchAction(this.navigator, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown here, so pushRoute never runs after a failed resume.
        ResultKt.throwOnFailure(obj);
        NavigationHost.RequestClientCompanion.pushRoute(this.navigator, "videoMatch", null, null, 14);
        return Unit.INSTANCE;
    }
}
