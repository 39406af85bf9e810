/*
 * Saved state for a suspended SayHiMessageEditPage.updateHiImage call: L$0 and I$0 keep a Context
 * and an int, label records where to continue, and result holds the resume value. invokeSuspend
 * stores the result, sets the sign bit of label so a resume can be told from a fresh call, and
 * re-enters updateHiImage with this object.
 */
package app.assistant;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "cn.jalvatra.android.features.setting.msgass.SayHiMessageEditPage", f = "SayHiMessageEditPage.kt", l = {180, 186, 188}, m = "updateHiImage")
public final class UpdateHiImageContinuation extends ContinuationImpl {
    public int I$0;
    public Context L$0;
    public Object result;
    public int label;
    public final SayHiMessageEditPage this$0;

    public UpdateHiImageContinuation(SayHiMessageEditPage sayHiMessageEditPage, Continuation<? super UpdateHiImageContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = sayHiMessageEditPage;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return SayHiMessageEditPage.updateHiImage(this.this$0, null, 0, this);
    }
}
