/*
 * Continuation state for the suspending SayHiReplyEditPage.uploadImage: label and context keep its
 * progress across suspensions, and each resume re-enters that method with this object.
 */
package app.assistant;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "cn.jalvatra.android.features.setting.msgass.SayHiReplyEditPage", f = "SayHiReplyEditPage.kt", l = {193, 199, 201}, m = "updateHiReplayImage")
public final class UpdateReplayImageContinuation extends ContinuationImpl {
    public final SayHiReplyEditPage page;
    public Object result;
    public int resultFlags;
    public int label;
    public Context context;

    public UpdateReplayImageContinuation(SayHiReplyEditPage sayHiReplyEditPage, Continuation<? super UpdateReplayImageContinuation> continuation) {
        super((Continuation) continuation);
        this.page = sayHiReplyEditPage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so uploadImage can tell it is being resumed with this continuation
        // rather than called fresh.
        this.resultFlags |= Integer.MIN_VALUE;
        return SayHiReplyEditPage.uploadImage(this.page, null, 0, this);
    }
}
