package app.compat;

import app.anim.AnimationListenerAdapter;

import app.view.PropertyAnimator;

import app.view.ViewCompat;

/**
 * Shows the action mode popup anchored to the action mode view and cancels any fade still running.
 * When the sub-decor is installed and laid out, the view fades in from alpha 0 to 1. Otherwise it
 * is shown at once at full alpha.
 */
public final class PopupShowRunnable implements Runnable {

    public final ActivityDelegateImpl owner;

    public PopupShowRunnable(final ActivityDelegateImpl owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ActivityDelegateImpl popup = owner;
        // Gravity 55 = TOP (48) | FILL_HORIZONTAL (7), at offset 0, 0.
        popup.actionModePopup.showAtLocation(popup.actionModeView, 55, 0, 0);
        PropertyAnimator inProgressAnim = popup.fadeAnimation;
        if (inProgressAnim != null) {
            // Cancels a previous fade so two animations never drive the alpha at once.
            inProgressAnim.cancel();
        }
        // The fade runs only after the sub-decor has been laid out.
        boolean enterAnim = popup.subDecorInstalled && popup.subDecor != null && ViewCompat.LayoutHelper.isLaidOut(popup.subDecor);
        if (enterAnim) {
            popup.actionModeView.setAlpha(0.0f);
            PropertyAnimator alphaAnim = ViewCompat.animate(popup.actionModeView);
            alphaAnim.alpha(1.0f);
            popup.fadeAnimation = alphaAnim;
            alphaAnim.setListener(new AnimationListenerAdapter() {
                @Override
                public final void onAnimationEnd() {
                    ActivityDelegateImpl popup = PopupShowRunnable.this.owner;
                    popup.actionModeView.setAlpha(1.0f);
                    popup.fadeAnimation.setListener(null);
                    // Clearing the reference marks that no fade is running for the next show.
                    popup.fadeAnimation = null;
                }

                @Override
                public final void onAnimationStart() {
                    ActivityDelegateImpl popup = PopupShowRunnable.this.owner;
                    popup.actionModeView.setVisibility(0);
                }
            });
            // Returns so the immediate full-alpha show below is skipped while the fade runs.
            return;
        }
        popup.actionModeView.setAlpha(1.0f);
        popup.actionModeView.setVisibility(0);
    }
}
