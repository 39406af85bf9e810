/*
 * Resume state for RouteHelperKt.doMatchNotEnoughCharge. When resumed, invokeSuspend stores the
 * delivered value in result and calls the function again with this object as its continuation and
 * null for its other two arguments. The public context, result and label fields are left open for
 * the function to read and update.
 */
package app.route;

import app.ui.base.BaseRouterActivity;

import sc.Continuation;

import uc.CallMessageContinuation;
import uc.DebugMetadata;

@DebugMetadata(c = "cn.jalvatra.android.app.RouteHelperKt", f = "RouteHelper.kt", l = {186}, m = "doMatchNotEnoughCharge")
public final class DoMatchNotEnoughChargeContinuation extends CallMessageContinuation {
    public BaseRouterActivity context;
    public Object result;
    public int label;

    public DoMatchNotEnoughChargeContinuation(Continuation<? super DoMatchNotEnoughChargeContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed
        this.label |= 0x80000000;
        return RouteHelperKt.doMatchNotEnoughCharge(this, null, null);
    }
}
