/*
 * Holds the state of WhoLikeMeViewModel.toggleLike while it is suspended: the last resumed value
 * in L$0 and a counter in label.
 */
package app.relationship;

import sc.Continuation;
import uc.ContinuationImpl;
import uc.DebugMetadata;

@DebugMetadata(c = "cn.jalvatra.android.features.kingkong.me.relationship.WhoLikeMeViewModel", f = "WhoLikeMeViewModel.kt", l = {72, 76}, m = "toggleLike")
public final class ToggleLikeContinuation extends ContinuationImpl {
    public Object L$0;
    public int label;
    public final WhoLikeMeViewModel this$0;

    public ToggleLikeContinuation(WhoLikeMeViewModel whoLikeMeViewModel, Continuation<? super ToggleLikeContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = whoLikeMeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Setting the sign bit keeps the low 31 bits, so a label of 1 becomes -2147483647. Then
        // toggleLike is re-entered with this object as its continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.toggleLike(0L, this, false);
    }
}
