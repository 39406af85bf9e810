/*
 * Holds the suspended state of RecommendViewModel.doRealRefresh so that the call can continue
 * later. When the continuation is resumed, it stores the incoming result and calls doRealRefresh
 * again, passing itself as the final argument.
 */
package app.local;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.local.RecommendViewModel", f = "RecommendViewModel.kt", l = {43}, m = "doRealRefresh")
public final class RecommendRefreshContinuation extends ContinuationImpl {
    public RecommendViewModel L$0;
    public boolean Z$0;
    public int label;
    public Object result;

    public final RecommendViewModel viewModel;

    public RecommendRefreshContinuation(RecommendViewModel viewModel, Continuation<? super RecommendRefreshContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label changes its sign without touching its lower bits.
        // doRealRefresh is then entered again with false, two nulls and this object.
        this.label |= Integer.MIN_VALUE;
        return RecommendViewModel.doRealRefresh(this.viewModel, false, null, null, this);
    }
}
