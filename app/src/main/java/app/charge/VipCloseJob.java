/*
 * Closes the VIP modal by passing null to publishResult, so no ChargeVipResult is produced, unlike
 * the pay buttons. invoke and create rebuild the job around the same icon and modal before running
 * it. The body rethrows a failed resume result and otherwise completes in a single call without
 * suspending.
 */
package app.charge;

import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.theme.payment.VipChargeModal$onViewCreated$$inlined$OnClick$default$1$1", f = "VipChargeModal.kt", l = {}, m = "invokeSuspend")
public final class VipCloseJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View closeView;
    public final VipChargeModal modal;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ImageView imageView = (ImageView) closeView;
        // Publishes null rather than a purchase result, so the close path never reads the
        // selection or any payment info.
        modal.publishResult(null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VipCloseJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public VipCloseJob(View closeView, Continuation<?> continuation, VipChargeModal modal) {
        super(2, (Continuation) continuation);
        this.closeView = closeView;
        this.modal = modal;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        VipChargeModal modal = this.modal;
        View closeView = this.closeView;
        return (Continuation<Unit>) (Continuation) new VipCloseJob(closeView, continuation, modal);
    }
}
