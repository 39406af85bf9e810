/*
 * Animation callback that sets a FlipView's visibility when it fires; the visibility it picks is
 * fixed by the type given at construction.
 */
package app.party;

import android.animation.Animator;
import android.view.View;

import app.call.ui2.TTCallUI;
import cn.jalvatra.android.widget.flip.FlipView;
import com.daimajia.androidanimations.library.YoYo;
import kotlin.jvm.internal.Intrinsics;

public final class FlipAnimationCallback implements YoYo.AnimatorCallback {
    /**
     * Types 0 and 1 show the view, 2 hides it with GONE, and any other value shows it.
     */
    public final int type;
    public final FlipView flipView;

    public FlipAnimationCallback(FlipView flipView, int i) {
        this.type = i;
        this.flipView = flipView;
    }

    @Override
    public final void call(Animator animator) {
        // The Animator argument is not read; only the stored view and type decide the result, so
        // one instance gives the same outcome on every call.
        View view = this.flipView;
        switch (this.type) {
            case 0: {
                int zeroPlaceholder = PartySessionPage.ZERO_PLACEHOLDER;
                Intrinsics.checkNotNullParameter(view, "$this_run");
                view.setVisibility(0);
                return;
            }
            case 1: {
                int zeroPlaceholder = PartySessionPage.ZERO_PLACEHOLDER;
                Intrinsics.checkNotNullParameter(view, "$this_run");
                view.setVisibility(0);
                return;
            }
            case 2: {
                int zeroPlaceholder = PartySessionPage.ZERO_PLACEHOLDER;
                Intrinsics.checkNotNullParameter(view, "$this_run");
                // 8 is View.GONE, so the view also stops taking layout space, unlike INVISIBLE.
                view.setVisibility(8);
                return;
            }
            default: {
                int zero = TTCallUI.ZERO;
                Intrinsics.checkNotNullParameter(view, "$this_run");
                view.setVisibility(0);
                return;
            }
        }
    }
}
