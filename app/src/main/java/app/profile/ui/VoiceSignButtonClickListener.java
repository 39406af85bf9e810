/*
 * Click listener for the voice-sign page's button. It locks the button, launches
 * VoiceSignSubmitAction on a new main-thread scope, and posts ButtonClickReenabler to unlock the
 * button 500 ms later.
 */
package app.profile.ui;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class VoiceSignButtonClickListener implements View.OnClickListener {
    public final View view;
    public final View targetView;
    public final VoiceSignPage page;

    @Override
    public final void onClick(View it) {
        // The lock comes first, so taps within the next 500 ms start no second action.
        view.setClickable(false);
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VoiceSignSubmitAction(this.targetView, null, this.page));
        // re-enable the button shortly afterwards to swallow repeated taps
        view.postDelayed(new ButtonClickReenabler(view), 500L);
    }

    /**
     * VoiceSignPage passes the same button for both, so the locked view and the action's view are
     * one object.
     */
    public VoiceSignButtonClickListener(MaterialButton materialButton, MaterialButton materialButton2, VoiceSignPage voiceSignPage) {
        this.view = materialButton;
        this.targetView = materialButton2;
        this.page = voiceSignPage;
    }
}
