/*
 * Debounces taps on the voice sign card. A tap makes the card unclickable and launches a
 * VoiceSignShareTask that plays the stored voice sign. ReenableVoiceSignClickTask makes the card
 * clickable again 500 ms later.
 */
package app.profile.ui;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class VoiceSignClickListener2 implements View.OnClickListener {
    public final View clickTarget;
    public final View container;
    public final String voiceSign;

    @Override
    public final void onClick(View view) {
        View view2 = this.clickTarget;
        view2.setClickable(false);
        // Taps that arrive during the next 500 ms are dropped, because the card is not clickable.
        BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VoiceSignShareTask(this.container, null, this.voiceSign));
        view2.postDelayed(new ReenableVoiceSignClickTask(view2), 500L);
    }

    public VoiceSignClickListener2(MaterialCardView materialCardView, MaterialCardView materialCardView2, String str) {
        this.clickTarget = materialCardView;
        this.container = materialCardView2;
        // May be null; the task then skips playback, but the debounce still runs.
        this.voiceSign = str;
    }
}
