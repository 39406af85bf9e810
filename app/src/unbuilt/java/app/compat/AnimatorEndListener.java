/*
 * Listens to the fade of the host's action mode view. On start it makes the view visible and asks
 * its parent View to reapply insets. On end it restores full alpha and detaches itself from the
 * fade animation.
 */
package app.compat;

import android.view.View;

import app.anim.AnimationListenerAdapter;

import app.view.ViewCompat;

public final class AnimatorEndListener extends AnimationListenerAdapter {

    public final ActivityDelegateImpl host;

    public AnimatorEndListener(final ActivityDelegateImpl host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd() {
        ActivityDelegateImpl host = this.host;
        host.actionModeView.setAlpha(1.0f);
        host.fadeAnimation.setListener(null);
        // Clearing the reference marks that no fade is running, so PopupShowRunnable has nothing
        // to cancel next time.
        host.fadeAnimation = null;
    }

    @Override
    public void onAnimationStart() {
        ActivityDelegateImpl host = this.host;
        // 0 is View.VISIBLE.
        host.actionModeView.setVisibility(0);
        if (host.actionModeView.getParent() instanceof View) {
            ViewCompat.InsetsHelper.requestApplyInsets((View) host.actionModeView.getParent());
        }
    }
}
