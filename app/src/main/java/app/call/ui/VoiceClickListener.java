/*
 * Handles a tap on the inviter's voice action by launching VoiceClickCoroutine on a new main scope
 * while the first constructor view stays non-clickable for half a second.
 */
package app.call.ui;

import android.view.View;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class VoiceClickListener implements View.OnClickListener {
    public final View clickView;
    public final View mediaView;

    public VoiceClickListener(View view, View otherView) {
        this.mediaView = view;
        this.clickView = otherView;
    }

    @Override
    public final void onClick(View view) {
        View target = this.mediaView;
        // The view is made clickable again 500 ms later by VoiceClickRestoreRunnable, posted on
        // that same view.
        target.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VoiceClickCoroutine(clickView, null));
        target.postDelayed(new VoiceClickRestoreRunnable(target), 500L);
    }
}
