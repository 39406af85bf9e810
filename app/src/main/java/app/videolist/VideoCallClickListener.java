/*
 * Click handler for the video-call button that debounces taps. It disables the clicked view,
 * launches VideoCallClickCoroutine on a main scope to call the item's video-call listener, and
 * posts EnableClickRunnable to make the view clickable again 500 ms later.
 */
package app.videolist;

import android.view.View;
import android.widget.ImageView;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VideoCallClickListener implements View.OnClickListener {
    public final View clickView;
    public final View anchorView;
    public final VideoItemBase videoItem;
    
    public VideoCallClickListener(final ImageView clickView, final ImageView anchorView, final VideoItemBase videoItem) {
        this.clickView = clickView;
        this.anchorView = anchorView;
        this.videoItem = videoItem;
    }
    
    @Override
    public final void onClick(final View view) {
        // A view that is not clickable ignores taps, so a second tap 200 ms after the first
        // launches no second coroutine.
        this.clickView.setClickable(false);
        // MainScope creates a new scope on every tap, and the coroutine starts with no parent
        // continuation.
        BuildersKt.launch((CoroutineScope)kotlinx.coroutines.CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2)new VideoCallClickCoroutine(this.anchorView, (Continuation)null, this.videoItem));
        this.clickView.postDelayed((Runnable)new EnableClickRunnable(this.clickView), 500L);
    }
}
