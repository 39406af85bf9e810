/*
 * Keeps the state of WeChatNativePay.pay while it is suspended: the handler, app id and order id
 * in the saved fields, the resume value in savedResult, and the step in stateLabel.
 */
package app.pay;

import cn.jalvatra.android.pay.sdk.WeChatNativePay;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: WeChatNativePay.kt */
@DebugMetadata(c = "cn.jalvatra.android.pay.sdk.WeChatNativePay", f = "WeChatNativePay.kt", l = {46, 110, 55}, m = "pay")
public final class WeChatNativePayContinuation extends ContinuationImpl {
    public WeChatNativePay savedPay;
    public String savedAppId;
    public String savedOrderId;
    public Object savedResult;
    public final WeChatNativePay owner;
    public int stateLabel;

    public WeChatNativePayContinuation(WeChatNativePay weChatNativePay, Continuation<? super WeChatNativePayContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.owner = weChatNativePay;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        // With the sign bit set, pay treats the call as a resumption and restores its state from
        // this object, so the four null arguments are not read.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.owner.pay(null, null, null, null, this);
    }
}
