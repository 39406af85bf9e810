/*
 * Handles a tap on the video container card by launching VideoContainerClickCoroutine on a new
 * main scope with denieView and the CallUI, while allowedView stays non-clickable for half a
 * second.
 */
package app.call.ui;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class VideoContainerClickListener implements View.OnClickListener {
    public final View allowedView;
    public final View denieView;
    public final CallUI callUi;

    public VideoContainerClickListener(MaterialCardView allowedView, MaterialCardView denieView, CallUI callUI) {
        this.allowedView = allowedView;
        this.denieView = denieView;
        this.callUi = callUI;
    }

    @Override
    public final void onClick(View view) {
        View target = allowedView;
        // allowedView is disabled before the launch and made clickable again 500 ms later by a
        // runnable posted on the same view.
        target.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoContainerClickCoroutine(denieView, null, callUi));
        target.postDelayed(new VideoContainerClickRestoreRunnable(target), 500);
    }
}
