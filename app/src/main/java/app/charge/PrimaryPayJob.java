/*
 * Turns a primary pay tap into a purchase request. It reads the modal's selected VIP spec, pairs
 * it with the primary channel's payment info, and passes the resulting ChargeVipResult to the
 * modal's publishResult. invoke and create rebuild the job around the same button and modal before
 * running it.
 */
package app.charge;

import app.payment.ChargeVipResult;
import app.payment.PaymentChannelsKt;

import android.view.View;

import cn.jalvatra.android.config.PaymentInfo;
import cn.jalvatra.android.config.VipSpec;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.theme.payment.VipChargeModal$initPayment$$inlined$OnClick$default$1$1", f = "VipChargeModal.kt", l = {}, m = "invokeSuspend")
public final class PrimaryPayJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View buttonView;
    public final VipChargeModal fragment;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MaterialButton button = (MaterialButton) buttonView;
        VipChargeModal vipChargeModal = fragment;
        VipSpec spec = VipChargeModal.findSelectedVip(vipChargeModal);
        // If no spec is selected, including when the modal built no adapter because it had no
        // commodities, the tap does nothing.
        if (spec != null) {
            PaymentInfo info = PaymentChannelsKt.getPrimaryPaymentInfo();
            // Once a spec is selected, the primary payment info must exist; a null value throws
            // IllegalStateException instead of publishing a result.
            if (info == null) {
                String message = "Required value was null.".toString();
                throw new IllegalStateException(message);
            }
            vipChargeModal.publishResult(new ChargeVipResult(spec, info));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the whole body in this call; it never suspends, so it returns Unit or throws.
        return ((PrimaryPayJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public PrimaryPayJob(View buttonView, Continuation<?> continuation, VipChargeModal fragment) {
        super(2, (Continuation) continuation);
        this.buttonView = buttonView;
        this.fragment = fragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        VipChargeModal fragment = this.fragment;
        View buttonView = this.buttonView;
        return (Continuation<Unit>) (Continuation) new PrimaryPayJob(buttonView, continuation, fragment);
    }
}
