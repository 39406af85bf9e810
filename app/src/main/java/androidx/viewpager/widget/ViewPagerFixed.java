package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The app's ViewPager for photo and tab pagers. A multi-touch gesture (e.g. a pinch on a photo
 * page) can reach ViewPager with a pointer index it no longer tracks, which makes ViewPager throw
 * IllegalArgumentException ("pointerIndex out of range"); this pager drops such an event instead
 * of crashing.
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Shows page {@code item}, scrolling there when {@code smoothScroll} (ViewPager's
     * setCurrentItem(int, boolean) under the name R8 gave it; the rank dialog's tab listener calls it).
     */
    public void D(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }
}
