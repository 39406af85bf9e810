package app.userdetail;

import android.view.MotionEvent;
import android.view.View;

public final class TouchPerformClickListener
implements View.OnTouchListener {
    public final int kind;

    public TouchPerformClickListener(int n) {
        this.kind = n;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            default: {
                // consumes the touch
                return true;
            }
            // Only the release triggers performClick. Returning false
            // still lets the view handle the touch.
            case 0: {
                if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                view.performClick();
                return false;
            }
        }
    }
}
