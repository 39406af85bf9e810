/*
 * Touch listener that calls performClick for every touch event it receives. It returns false, so
 * the event is not consumed and the view's own touch handling still runs.
 */
package app.profile.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TouchPerformClickListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = UserPageFragment.DEFAULT_PAGE;
        view.performClick();
        return false;
    }
}
