/*
 * Animation listener for a GiftPanel that acts only when the animation ends, clearing the panel's
 * expanded flag; the other callbacks just check their argument.
 */
package app.gift.panel;

import android.animation.Animator;

import cn.jalvatra.android.pay.gifts.GiftPanel;
import kotlin.jvm.internal.Intrinsics;

public final class PanelAnimatorListener implements Animator.AnimatorListener {
    public final GiftPanel panel;

    public PanelAnimatorListener(GiftPanel giftPanel) {
        this.panel = giftPanel;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Only this end callback clears the flag; onAnimationCancel leaves it untouched.
        this.panel.expanded = false;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
