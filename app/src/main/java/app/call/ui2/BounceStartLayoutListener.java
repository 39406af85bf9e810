/*
 * Same one-shot pattern as BounceLayoutListener, but visibility is left unchanged: after the first
 * layout change it starts an endless 1.5-second bounce on the stored view. The handle is kept in
 * the call UI's bounceAnimationVoice field.
 */
package app.call.ui2;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import kotlin.jvm.internal.Intrinsics;

public final class BounceStartLayoutListener implements View.OnLayoutChangeListener {
    public final TTCallUI callUi;
    public final View view;

    public BounceStartLayoutListener(View view, TTCallUI tTCallUI) {
        this.callUi = tTCallUI;
        this.view = view;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Removing the listener here means the bounce starts once per registration, not on every
        // layout pass.
        view.removeOnLayoutChangeListener(this);
        YoYo.YoYoString playOn = YoYo.with(Techniques.Bounce).repeat(-1).duration(1500L).playOn(this.view);
        this.callUi.bounceAnimationVoice = playOn;
    }
}
