/*
 * Coroutine body run for a tap on the video-call button: it calls the item's videoCallListener, if
 * one is set, and finishes with Unit. VideoCallClickListener launches it on a main scope. Kotlin's
 * coroutine machinery calls create to obtain a fresh instance bound to a completion continuation,
 * and then calls invokeSuspend to run it.
 */
package app.videolist;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c="cn.jalvatra.android.features.kingkong.videos.VideoItemEpoxyModel$bind$lambda$3$$inlined$OnClick$default$1$1", f="VideoItemEpoxyModel.kt", m="invokeSuspend", l={})
public final class VideoCallClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final VideoItemBase videoItem;
    
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine is resumed with a failure result, so the listener is not
        // called in that case.
        ResultKt.throwOnFailure(result);
        final ImageView imageView = (ImageView)this.view;
        // The listener is read when the coroutine runs rather than when the tap happened; a null
        // listener makes the tap do nothing.
        final Function0<Unit> videoCallListener = this.videoItem.videoCallListener;
        if (videoCallListener != null) {
            videoCallListener.invoke();
        }
        return Unit.INSTANCE;
    }
    
    @Override
    public final Object invoke(final Object scope, final Object completion) {
        // Builds a new instance through create and runs it at once, with Unit as the resume value.
        return ((VideoCallClickCoroutine)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
    
    public VideoCallClickCoroutine(final View view, final Continuation continuation, final VideoItemBase videoItem) {
        super(2, continuation);
        this.view = view;
        this.videoItem = videoItem;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> continuation) {
        // Copies the view and the item into a new instance tied to the given continuation; the
        // value argument is not used.
        return (Continuation<Unit>) (Continuation) new VideoCallClickCoroutine(this.view, continuation, this.videoItem);
    }
}
