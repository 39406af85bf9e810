/*
 * Continuation object for the suspending EditVideoBgPage.upload. When resumed, it stores the
 * resumed value in data, flags stateIndex and calls upload again, passing itself, so upload
 * receives both the stored value and its state.
 */
package app.profile.videobg;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "cn.jalvatra.android.features.profile.videobg.EditVideoBgPage", f = "EditVideoBgPage.kt", l = 189, m = "upload")
public final class VideoBgUploadContinuation extends ContinuationImpl {

    public Object data;

    public EditVideoBgPage lastPage;

    public int stateIndex;

    public final EditVideoBgPage page;



    @Override
    public final Object invokeSuspend(Object p0) {
        this.data = p0;
        // Mark the continuation as resumed before re-entering the suspend function
        this.stateIndex |= Integer.MIN_VALUE;
        return EditVideoBgPage.upload(this.page, this);
    }

    public VideoBgUploadContinuation(EditVideoBgPage page, Continuation<? super VideoBgUploadContinuation> continuation) {
        super((Continuation) continuation);
        this.page = page;
    }
}
