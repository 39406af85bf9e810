/*
 * Animation callback that sets a stored FlipView's visibility when it fires, choosing shown or
 * gone from the type fixed at construction; the Animator passed in is ignored.
 */
package app.party;

import android.animation.Animator;
import android.view.View;

import app.call.ui2.TTCallUI;
import cn.jalvatra.android.widget.flip.FlipView;
import com.daimajia.androidanimations.library.YoYo;
import kotlin.jvm.internal.Intrinsics;

public final class FlipVisibilityCallback implements YoYo.AnimatorCallback {
    /**
     * Types 0 and 1 make the view VISIBLE, 2 and 3 make it GONE, and every other value makes it
     * VISIBLE; unlike FlipAnimationCallback, type 3 hides the view.
     */
    public final int type;
    public final FlipView flipView;

    public FlipVisibilityCallback(FlipView flipView, int i) {
        this.type = i;
        this.flipView = flipView;
    }

    @Override
    public final void call(Animator animator) {
        View view = this.flipView;
        switch (this.type) {
            case 0: {
                int zeroPlaceholder = PartySessionPage.ZERO_PLACEHOLDER;
                // The view comes from a final field set in the constructor, so a null FlipView
                // passed there only fails here, when the callback first fires.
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
                view.setVisibility(8);
                return;
            }
            case 3: {
                int zero = TTCallUI.ZERO;
                Intrinsics.checkNotNullParameter(view, "$this_run");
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
