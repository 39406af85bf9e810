/*
 * Suspended state of H5Pay.pay: the saved fields hold the payment type, order id, parameter map
 * and dispatcher between suspension points, and stateLabel records where to resume.
 */
package app.pay;

import app.navigation.NavigationHost;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: H5Pay.kt */
@DebugMetadata(c = "cn.jalvatra.android.pay.sdk.H5Pay", f = "H5Pay.kt", l = {48, 64, 84}, m = "pay")
public final class H5PayContinuation extends ContinuationImpl {
    public String savedPayType;
    public String savedOrderId;
    public Object savedMap;
    public NavigationHost savedDispatcher;
    public Object savedResult;
    public final H5Pay owner;
    public int stateLabel;

    public H5PayContinuation(H5Pay h5Pay, Continuation<? super H5PayContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.owner = h5Pay;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        // The sign bit tells pay it is being resumed with savedResult, so it reads this object's
        // state instead of the null arguments.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.pay(null, null, null, null, this);
    }
}
