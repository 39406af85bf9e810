/*
 * Keeps the suspended state of LikeViewModel.doRealRefresh between suspension points: the saved
 * view model and flag, the step reached in label, and the value delivered on resume in result.
 */
package app.local;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.local.LikeViewModel", f = "LikeViewModel.kt", l = 51, m = "doRealRefresh")
public final class DoRealRefreshContinuation extends ContinuationImpl {
    public LikeViewModel savedViewModel;
    public boolean savedFlag;
    public Object result;
    public int label;
    public final LikeViewModel owner;

    public DoRealRefreshContinuation(LikeViewModel likeViewModel, Continuation<? super DoRealRefreshContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = likeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed from this continuation
        this.label |= 0x80000000;
        // Re-enters doRealRefresh with this object as its continuation, so the call can carry on
        // from the step recorded in label.
        return LikeViewModel.doRealRefresh(this.owner, false, null, null, this);
    }
}
