/*
 * Resume state for RouteHelperKt.tryNavToOr404, with fields for its navigator, the last resumed
 * value and a label. Each resume stores the delivered value in result and re-enters the function
 * with this as its continuation and null for the other three arguments.
 */
package app.route;

import app.navigation.NavigationHost;

import sc.Continuation;

import uc.CallMessageContinuation;
import uc.DebugMetadata;

@DebugMetadata(c = "cn.jalvatra.android.app.RouteHelperKt", f = "RouteHelper.kt", l = {45, 47, 49, 51}, m = "tryNavToOr404")
public final class TryNavToOr404Continuation extends CallMessageContinuation {
    public NavigationHost navigator;
    public Object result;
    public int label;

    public TryNavToOr404Continuation(Continuation<? super TryNavToOr404Continuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        return RouteHelperKt.tryNavToOr404(null, this, null, null);
    }
}
