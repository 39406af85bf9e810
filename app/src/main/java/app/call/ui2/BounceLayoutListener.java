/*
 * Waits for the next layout change of the view it is registered on, then makes the stored view
 * visible and starts an endless 1.5-second bounce on it. The animation handle goes into the call
 * UI's bounceAnimationVideo field so the UI can stop it later.
 */
package app.call.ui2;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import kotlin.jvm.internal.Intrinsics;

public final class BounceLayoutListener implements View.OnLayoutChangeListener {
    public final TTCallUI callUi;
    public final View view;

    public BounceLayoutListener(View view, TTCallUI tTCallUI) {
        this.view = view;
        this.callUi = tTCallUI;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Unregistering first makes this run once; otherwise every later layout pass would start
        // another bounce on the same view.
        view.removeOnLayoutChangeListener(this);
        View view2 = this.view;
        // 0 is View.VISIBLE.
        view2.setVisibility(0);
        // repeat(-1) is the ValueAnimator.INFINITE count, so the bounce loops until the stored
        // handle is stopped.
        YoYo.YoYoString playOn = YoYo.with(Techniques.Bounce).repeat(-1).duration(1500L).playOn(view2);
        this.callUi.bounceAnimationVideo = playOn;
    }
}
