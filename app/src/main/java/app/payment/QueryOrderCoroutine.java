/*
 * Wraps an order status query as a two-argument suspend lambda that calls
 * ShopApi.instance.queryOrder with the order number and channel fixed at construction. invoke
 * makes a fresh copy through create and runs invokeSuspend on it without suspending, returning the
 * query's result.
 */
package app.payment;

import app.shop.ShopApi;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.pay.OrderQueryModal$queryOrder$2", f = "OrderQueryModal.kt", l = {}, m = "invokeSuspend")
public final class QueryOrderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String channel;

    public final String orderNo;

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown before the query is sent.
        ResultKt.throwOnFailure(obj);
        return ShopApi.instance.queryOrder(this.orderNo, this.channel);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is cast to String, but create ignores it, so only its type matters
        // here.
        return ((QueryOrderCoroutine) (Object) create((String) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public QueryOrderCoroutine(String orderNo, String channel, Continuation<? super QueryOrderCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.orderNo = orderNo;
        this.channel = channel;
    }

    /** The query body as OrderQueryFlow hands it to callApiV2, before any continuation exists. */
    public QueryOrderCoroutine(String orderNo, String channel) {
        this(orderNo, channel, null);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new QueryOrderCoroutine(this.orderNo, this.channel, (Continuation) continuation);
    }

}
