/*
 * Holds the suspended state of SameCityViewModel.doRealRefresh so that the call can continue
 * later. When the continuation is resumed, it stores the incoming result and calls doRealRefresh
 * again, passing itself as the final argument.
 */
package app.local;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.local.SameCityViewModel", f = "SameCityViewModel.kt", l = {41}, m = "doRealRefresh")
public final class SameCityRefreshContinuation extends ContinuationImpl {
    public SameCityViewModel L$0;
    public boolean Z$0;
    public int label;
    public Object result;

    public final SameCityViewModel viewModel;

    public SameCityRefreshContinuation(SameCityViewModel viewModel, Continuation<? super SameCityRefreshContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label changes its sign without touching its lower bits.
        // doRealRefresh is then entered again with false, two nulls and this object.
        this.label |= Integer.MIN_VALUE;
        return SameCityViewModel.doRealRefresh(this.viewModel, false, null, null, this);
    }
}
