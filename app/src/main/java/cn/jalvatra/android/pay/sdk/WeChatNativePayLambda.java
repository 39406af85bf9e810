/*
 * Holds a suspend lambda of two parameters. It captures an order id and an amount string and, when
 * run, asks the default CheckoutApi implementation to create a checkout for them. invoke builds a
 * fresh copy through create for each run and starts it with Unit. The captured fields are the only
 * inputs, because the lambda's own argument is never read.
 */
package cn.jalvatra.android.pay.sdk;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import result.CoroutineUtils;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "cn.jalvatra.android.pay.sdk.WeChatNativePay$pay$2",
        f = "WeChatNativePay.kt",
        l = {},
        m = "invokeSuspend"
)
public final class WeChatNativePayLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String amountText;
    public final String orderId;

    public WeChatNativePayLambda(String orderId, String amountText, Continuation<? super WeChatNativePayLambda> completion) {
        super(2, (Continuation) completion);
        this.orderId = orderId;
        this.amountText = amountText;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies both captured fields into a new instance bound to the given completion, so each
        // run has its own state; value is ignored.
        return (Continuation<Unit>) (Continuation) new WeChatNativePayLambda(this.orderId, this.amountText, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The first argument is cast to String but then dropped by create, so only orderId and
        // amountText affect the result.
        return ((WeChatNativePayLambda) (Object) this.create((String) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object data) {
        CoroutineUtils.throwOnFailure(data);
        // The resumed value goes to CoroutineUtils.throwOnFailure before any work starts.
        // amountText must be a plain integer string: "100" becomes 100L, while "1.5" or "" throws
        // NumberFormatException.
        return WeChatNativePay.CheckoutApi.CheckoutApiImpl.DEFAULT.createCheckout(this.orderId, Long.parseLong(this.amountText));
    }

}
