/*
 * Wraps an order-creation call as a two-argument suspend lambda: the order fields are fixed at
 * construction, the user id arrives as the first argument, and the call goes to
 * ShopApi.instance.makeOrder without suspending. invoke builds a fresh copy through create, which
 * stores the user id, and then runs invokeSuspend on that copy. The instance made by the
 * four-argument constructor therefore serves only as a template.
 */
package app.payment;

import app.shop.ShopApi;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.pay.PayMgr$createOrder$2", f = "PayMgr.kt", l = {}, m = "invokeSuspend")
public final class CreateOrderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String couponCode;

    public final String payChannel;

    public final String productId;

    public final Long amount;

    // Not final because create assigns it after constructing the copy; on an instance that never
    // went through create it stays null.
    public Object userId;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A null amount is sent as 0L, and throwOnFailure rethrows any failure in the incoming
        // result before the request is made.
        return ShopApi.instance.makeOrder((String) this.userId, this.productId, this.payChannel, this.couponCode, this.amount != null ? this.amount.longValue() : 0L, 1);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CreateOrderCoroutine) (Object) create((String) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public CreateOrderCoroutine(String productId, String payChannel, String couponCode, Long amount, Continuation<? super CreateOrderCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.productId = productId;
        this.payChannel = payChannel;
        this.couponCode = couponCode;
        this.amount = amount;
    }

    /** The order body as the pay flow hands it to callApiV2, before any continuation exists. */
    public CreateOrderCoroutine(String productId, String payChannel, String couponCode, Long amount) {
        this(productId, payChannel, couponCode, amount, null);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CreateOrderCoroutine createOrderCoroutine = new CreateOrderCoroutine(this.productId, this.payChannel, this.couponCode, this.amount, (Continuation) continuation);
        createOrderCoroutine.userId = obj;
        return (Continuation<Unit>) (Continuation) createOrderCoroutine;
    }

}
