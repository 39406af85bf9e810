/*
 * Carries AliNativePay.pay across its suspension points: the saved fields keep its locals and
 * arguments, savedResult holds the value it resumes with, and stateLabel the step to continue
 * from.
 */
package app.pay;

import app.navigation.NavigationHost;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: AliNativePay.kt */
@DebugMetadata(c = "cn.jalvatra.android.pay.sdk.AliNativePay", f = "AliNativePay.kt", l = {39, 57, 71}, m = "pay")
public final class AliNativePayContinuation extends ContinuationImpl {
    public Object savedSelf;
    public String savedOrderId;
    public Object savedMap;
    public NavigationHost savedDispatcher;
    public Object savedResult;
    public final AliNativePay owner;
    public int stateLabel;

    public AliNativePayContinuation(AliNativePay aliNativePay, Continuation<? super AliNativePayContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.owner = aliNativePay;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        // Setting the sign bit marks this call as a resumption, so pay takes its state from this
        // object rather than from the null arguments below.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.pay(null, null, null, null, this);
    }
}
