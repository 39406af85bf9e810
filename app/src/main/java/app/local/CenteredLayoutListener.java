/*
 * Places an anchor view centred horizontally under another view each time that view is laid out.
 * The anchor is moved left when needed so it does not pass the screen's right edge. It is added to
 * the container on the first pass and only repositioned afterwards.
 */
package app.local;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.display.ProfileDependencies;

public final class CenteredLayoutListener implements View.OnLayoutChangeListener {
    public final int width;
    public final View anchorView;
    public final ViewGroup container;

    public CenteredLayoutListener(int width, View view, FrameLayout frameLayout) {
        this.width = width;
        this.anchorView = view;
        this.container = frameLayout;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int flag = LocalFragment.DEFAULT_FLAG;
        int width = right - left;
        ViewParent parent = view.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        // The vertical position is the laid-out view's height plus its parent's top, or 0 without
        // a ViewGroup parent; a height of 40 with a parent top of 200 gives 240.
        int anchorTop = (bottom - top) + (viewGroup != null ? viewGroup.getTop() : 0);
        int anchorWidth = this.width;
        // Centres the anchor under the view: left 100, right 300 and an anchor width of 120 give
        // 100 + (200 - 120) / 2 = 140.
        int anchorLeft = left + ((width - anchorWidth) / 2);
        // shift left when the anchor would overflow the screen's right edge
        int overflow = (anchorWidth + anchorLeft) - ProfileDependencies.getScreenWidth();
        // For example, with a screen width of 1080, a left of 1000 and a width of 120, the
        // overflow is 40 and the anchor moves to 960; a non-positive overflow leaves it in place.
        if (overflow > 0) {
            anchorLeft -= overflow;
        }
        this.anchorView.setX(anchorLeft);
        this.anchorView.setY(anchorTop);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.topMargin = anchorTop;
        layoutParams.leftMargin = anchorLeft;
        // 51 is Gravity.TOP | Gravity.LEFT, so the margins act as offsets from the container's
        // top-left corner.
        layoutParams.gravity = 51;
        ViewGroup viewGroup2 = this.container;
        // A view that is already a child only gets new layout params, so repeated layout passes
        // never add it twice.
        if (viewGroup2.indexOfChild(this.anchorView) != -1) {
            this.anchorView.setLayoutParams(layoutParams);
        } else {
            viewGroup2.addView(this.anchorView, layoutParams);
        }
    }
}
