/*
 * Handles a tap on a payment option button. It disables that button, then launches a coroutine on
 * the main scope that reads the modal's selected VIP spec. The coroutine pairs that spec with the
 * channel returned by PaymentChannelsKt.findAlipay() in a ChargeVipResult and publishes it to the
 * modal. A posted runnable makes the button clickable again after 500 ms. The listener, its
 * coroutine and its runnable share only the two buttons and the modal given at construction, and
 * nothing is kept between taps.
 */
package app.charge;

import app.payment.ChargeVipResult;
import app.payment.PaymentChannelsKt;

import kotlin.jvm.functions.Function2;

import android.view.View;

import kotlin.coroutines.EmptyCoroutineContext;

import cn.jalvatra.android.config.PaymentInfo;
import cn.jalvatra.android.config.VipSpec;

import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;

public final class PaymentOptionAltClickListener implements View.OnClickListener {
    /**
     * The tapped view: onClick disables it and posts the reset runnable to it, so the 500 ms delay
     * runs through this view.
     */
    public final View button;
    public final View altButton;
    public final VipChargeModal modal;

    public PaymentOptionAltClickListener(MaterialButton button, MaterialButton altButton, VipChargeModal modal) {
        this.button = button;
        this.altButton = altButton;
        this.modal = modal;
    }

    @Override
    public final void onClick(View view) {
        // Block repeated taps until the reset runnable runs
        this.button.setClickable(false);

        // The coroutine body is scheduled on the main dispatcher rather than run inside this call.
        // By the time it publishes, the button is already disabled.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaymentOptionAltCoroutine(this.altButton, null, this.modal));

        // Re-enabling is timed from the tap, not from the coroutine finishing.
        this.button.postDelayed(new PaymentOptionAltResetRunnable(this.button), 500L);
    }

    @DebugMetadata(c = "cn.jalvatra.android.theme.payment.VipChargeModal$initPayment$$inlined$OnClick$default$4$1", f = "VipChargeModal.kt", l = {}, m = "invokeSuspend")
    public static final class PaymentOptionAltCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final View altButton;
        public final VipChargeModal modal;

        // onClick builds this instance with a null continuation. create makes the running copy
        // with the real continuation when launch starts it.
        public PaymentOptionAltCoroutine(View altButton, Continuation continuation, VipChargeModal modal) {
            super(2, continuation);
            this.altButton = altButton;
            this.modal = modal;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            MaterialButton btn = (MaterialButton) altButton;
            VipChargeModal dialog = modal;
            // When findSelectedVip returns null, nothing is published and the coroutine simply
            // completes with Unit.
            VipSpec selectedVip = VipChargeModal.findSelectedVip(dialog);
            if (selectedVip != null) {
                PaymentInfo payment = PaymentChannelsKt.findAlipay();
                // A missing channel is a hard error: the IllegalStateException fails this
                // coroutine instead of publishing a result that has no payment.
                if (payment == null) {
                    throw new IllegalStateException("Required value was null.".toString());
                }
                dialog.publishResult(new ChargeVipResult(selectedVip, payment));
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object invoke(Object coroutineScope, Object continuation) {
            // Each call builds a fresh instance through create, bound to the given continuation,
            // and runs its body at once with Unit as the resumed value.
            return ((PaymentOptionAltCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // The copy carries over the captured altButton and modal, so every started instance
            // works on the same views and modal.
            return (Continuation<Unit>) (Continuation) new PaymentOptionAltCoroutine(this.altButton, continuation, this.modal);
        }
    }

    public static final class PaymentOptionAltResetRunnable implements Runnable {
        public final View view;

        public PaymentOptionAltResetRunnable(View view) {
            this.view = view;
        }

        @Override
        public final void run() {
            // Undoes the setClickable(false) from onClick once the posted delay has passed.
            this.view.setClickable(true);
        }
    }
}
