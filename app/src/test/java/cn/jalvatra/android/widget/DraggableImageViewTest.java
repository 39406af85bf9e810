/*
 * One test puts a 64×64 DraggableImageView in a FrameLayout and sends ACTION_DOWN and then
 * ACTION_UP at the same point 50 ms apart. It runs the main looper's pending work and expects
 * exactly one click.
 */
package cn.jalvatra.android.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The floating ad image of the me and local tabs (DraggableImageView): a tap that does not drag clicks it once.
 */
@RunWith(RobolectricTestRunner.class)
public class DraggableImageViewTest {

    @Test
    public void aTapWithoutADragClicksOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout frame = new FrameLayout(activity);
        DraggableImageView image = new DraggableImageView(activity);
        frame.addView(image, new FrameLayout.LayoutParams(64, 64));
        activity.setContentView(frame);
        // A one-element array, so the lambda can change the count.
        int[] clicks = {0};
        image.setOnClickListener(v -> clicks[0]++);

        long down = SystemClock.uptimeMillis();
        // Both events share the down time and the point (10, 10), so the view sees no movement at
        // all.
        image.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 10f, 10f, 0));
        // The click from ACTION_UP may be posted to the main looper, so pending work is run before
        // counting.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one: a missed click and a doubled click both fail.
        assertEquals(1, clicks[0]);
    }
}
