/*
 * Continuation for ConsumeLogVM.fetchConsumeLogs. It keeps the view model and the pending values
 * between suspension and resumption. On resume it re-enters fetchConsumeLogs with false and
 * itself.
 */
package velralor;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "cn.jalvatra.android.pay.log.ConsumeLogVM", f = "ConsumeLogVM.kt", l = {34}, m = "doRealRefresh")
public final class DoRealRefreshContinuation extends ContinuationImpl {
    public ConsumeLogVM pendingViewModel;
    public boolean pendingFlag;
    public Object result;
    public int label;
    public final ConsumeLogVM outerViewModel;

    public DoRealRefreshContinuation(ConsumeLogVM consumeLogViewModel, Continuation<? super DoRealRefreshContinuation> continuation) {
        super((Continuation) continuation);
        this.outerViewModel = consumeLogViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the state number in the low
        // bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return ConsumeLogVM.fetchConsumeLogs(this.outerViewModel, false, this);
    }
}
