/*
 * Saved state for the suspending doRealRefresh on the timeline view model. Its fields keep the
 * resume result, the suspension label, a flag and the view model across the suspension.
 * invokeSuspend re-enters doRealRefresh with this continuation.
 */
package app.userdetail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "cn.jalvatra.android.features.detail.TimeLineViewModel", f = "TimeLineViewModel.kt", l = 35, m = "doRealRefresh")
public final class DoRealRefreshContinuation extends ContinuationImpl {
    public boolean flag;
    public int label;
    public Object result;
    public TimeLineViewModel viewModel;
    public final TimeLineViewModel viewModel2;

    public DoRealRefreshContinuation(TimeLineViewModel timeLineViewModel, Continuation<? super DoRealRefreshContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel2 = timeLineViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Holds the value or failure that the awaited call resumed with, for doRealRefresh to read
        // on re-entry.
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return viewModel2.doRealRefresh(0L, this, false);
    }
}
