/*
 * Starts a VIP purchase through one payment channel when a pay button is tapped. onClick makes the
 * button unclickable, launches a coroutine on a new main scope, and posts a runnable that makes
 * the button clickable again 500 ms later. The coroutine looks up the selected VIP spec on the
 * modal. If a spec is selected, it pairs the spec with the channel from findAlipay and hands both
 * to the modal as its result; if none is selected, the tap does nothing.
 */
package app.pay.vip;

import android.view.View;

import app.payment.ChargeVipResult;
import app.payment.PaymentChannelsKt;
import cn.jalvatra.android.config.PaymentInfo;
import cn.jalvatra.android.config.VipSpec;
import cn.jalvatra.android.widget.PayBtn;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class PaymentClickListener4 implements View.OnClickListener {

    public final View $this_OnClick;
    public final VipModal this$0;

    public final View payButton;

    public PaymentClickListener4(PayBtn payBtn, PayBtn payBtn2, VipModal vipModal) {
        this.$this_OnClick = payBtn;
        this.payButton = payBtn2;
        this.this$0 = vipModal;
    }

    @Override
    public final void onClick(View view) {
        // The view passed in is replaced by the captured button, so the throttle always applies to
        // that button whatever view fired the event.
        view = this.$this_OnClick;
        // Ignore repeated taps for half a second
        view.setClickable(false);
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        PaymentClickAction4 paymentClickAction4 = new PaymentClickAction4(this.payButton, null, this.this$0);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, paymentClickAction4);
        // Clickability comes back after a fixed 500 ms, whether or not the coroutine has finished
        // by then.
        view.postDelayed(new ClickReenabler4(view), 500L);
    }

    public static final class ClickReenabler4 implements Runnable {

        public final View $this_OnClick;

        public ClickReenabler4(View view) {
            this.$this_OnClick = view;
        }

        @Override
        public final void run() {
            this.$this_OnClick.setClickable(true);
        }
    }


    /**
     * Coroutine body for one tap; it holds the button and the modal so that create can rebuild it
     * with a new continuation.
     */
    @DebugMetadata(c = "cn.jalvatra.android.pay.vip.VipModal$initPaymentButton$$inlined$OnClick$default$4$1", f = "VipModal.kt", l = {}, m = "invokeSuspend")
    public static final class PaymentClickAction4 extends SuspendLambda implements Function2<Object, Object, Object> {

        public final View $this_OnClick;
        public final VipModal this$0;

        public PaymentClickAction4(View view, Continuation continuation, VipModal vipModal) {
            super(2, continuation);
            this.$this_OnClick = view;
            this.this$0 = vipModal;
        }

        @Override
        public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new PaymentClickAction4(this.$this_OnClick, continuation, this.this$0);
        }

        @Override
        public final Object invoke(Object object, Object object2) {
            return ((PaymentClickAction4) (Object) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object object) {
            // Rethrows if resumed with a failure; otherwise the body runs straight through, since
            // it has no suspension points.
            ResultKt.throwOnFailure(object);
            PayBtn payBtn = (PayBtn) this.$this_OnClick;
            VipModal vipModal = this.this$0;
            VipSpec spec = VipModal.findSelectedSpec(vipModal);
            if (spec != null) {
                PaymentInfo paymentInfo = PaymentChannelsKt.findAlipay();
                // A selected spec with no such channel is an error. The exception is thrown inside
                // the launched coroutine, not from onClick, and the modal is not finished.
                if (paymentInfo == null) {
                    String message = "Required value was null.".toString();
                    throw new IllegalStateException(message);
                }
                vipModal.finishWithResult(new ChargeVipResult(spec, paymentInfo));
            }
            return Unit.INSTANCE;
        }
    }
}
