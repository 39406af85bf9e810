/*
 * Drives automatic flipping each time a page animation ends. While the flip view is started, it
 * removes the adapter's front item, advances the page, wraps back to the first page near the end,
 * and schedules the next flip after the view's delay. The cancel, repeat and start events only
 * check that the animator is non-null.
 */
package app.flip;

import android.animation.Animator;

import cn.jalvatra.android.widget.flip.FlipView;
import kotlin.jvm.internal.Intrinsics;

public final class FlipAnimatorListener implements Animator.AnimatorListener {
    public final FlipView flipView;
    public FlipAnimatorListener(FlipView flipView) {
        this.flipView = flipView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        FlipView flipView = this.flipView;
        // Once the view is stopped, no further flip is posted, so the cycle of animation end,
        // delay and flipNext ends here.
        if (flipView.started) {
            FlipAdapter adapter = flipView.getAdapter();
            if (adapter != null) {
                adapter.clearItems();
            }
            flipView.currentPage++;
            flipView.checkPageEnd();
            // The wrap test uses pageCount - 1: with 4 pages, reaching page 3 resets to page 0 and
            // scrolls back to the origin.
            if (flipView.currentPage >= flipView.pageCount - 1) {
                flipView.getClass();
                flipView.currentPage = 0;
                flipView.scrollTo(0, 0);
            }
            FlipView flipView2 = this.flipView;
            flipView2.handler.postDelayed(new FlipStepRunnable(flipView2), flipView2.autoFlipDelay);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
