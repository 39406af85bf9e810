/*
 * Holds the suspended state of PayMgr.startCall between resumptions. Its fields keep the values
 * that call needs across suspension points, and invokeSuspend feeds each resumed result back into
 * startCall.
 */
package app.payment;

import app.login.LoginManager;
import app.navigation.NavigationHost;
import pb.chat.Chat;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.android.pay.PayMgr", f = "PayMgr.kt", l = {303, 315, 323}, m = "call")
public final class CallContinuation extends ContinuationImpl {
    public boolean cancelled;
    public int label;
    public final PayMgr payMgr;
    public NavigationHost payOrder;
    public LoginManager payParams;
    public int retryCount;
    public Object result;
    public Chat chat;
    public Object callerData;

    public CallContinuation(PayMgr payMgr, Continuation<? super CallContinuation> continuation) {
        super((Continuation) continuation);
        this.payMgr = payMgr;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the low bits of label
        // unchanged, so the step index survives the resume.
        this.label |= Integer.MIN_VALUE;
        return this.payMgr.startCall(null, null, null, false, this);
    }
}
