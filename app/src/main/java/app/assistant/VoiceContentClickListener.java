/*
 * Tap handler for a voice greeting row's content: it disables the view, launches
 * VoiceContentClickCoroutine on a new MainScope, and schedules VoiceContentReenableRunnable to
 * restore clickability 500 ms later.
 */
package app.assistant;

import android.view.View;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VoiceContentClickListener implements View.OnClickListener {
    public final View clickedView;
    public final View targetView;
    public final SayHiVoiceMessageModel model;

    public VoiceContentClickListener(View view, View targetView, SayHiVoiceMessageModel model) {
        this.clickedView = view;
        this.targetView = targetView;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        View originalClickedView = this.clickedView;
        // Disabling before the launch keeps taps inside the 500 ms window from starting a second
        // coroutine.
        originalClickedView.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VoiceContentClickCoroutine(targetView, null, model));
        originalClickedView.postDelayed(new VoiceContentReenableRunnable(originalClickedView), 500L);
    }
}
