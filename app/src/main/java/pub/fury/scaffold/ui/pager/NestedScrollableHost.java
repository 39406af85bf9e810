/*
 * Lets a scrollable child inside a ViewPager2 keep the gestures it can handle. On each intercepted
 * event it finds the nearest ViewPager2 ancestor and hit-tests its children at the touch point. If
 * that child can scroll, it asks the parent chain to stop intercepting on ACTION_DOWN. Once a move
 * passes touch slop, it keeps or releases that request according to the drag axis and whether the
 * child has room to scroll. It never intercepts itself and always returns the superclass's result.
 */
package pub.fury.scaffold.ui.pager;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class NestedScrollableHost extends LinearLayout {

    /**
     * System touch slop in pixels; a move must exceed it on a scaled axis before any decision is
     * made.
     */
    public final int touchSlop;

    /**
     * Touch-down position together with initialY, written on ACTION_DOWN and read on each
     * ACTION_MOVE to get the drag offset.
     */
    public float initialX;

    public float initialY;

    // Keeps the gesture away from the parent ViewPager2 while the touched child can still scroll.
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        View view;
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // With no ViewPager2 ancestor nothing is toggled and the event simply goes to the
        // superclass.
        ViewPager2 parentViewPager = getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            // This is a zero-size rect at the touch point, so only a child whose hit rect contains
            // the point is picked, and the first match wins.
            Rect rect = new Rect((int) motionEvent.getX(), (int) motionEvent.getY(), (int) motionEvent.getX(), (int) motionEvent.getY());
            if (getChildCount() > 0) {
                int childCount = getChildCount();
                int i = 0;
                while (true) {
                    if (i >= childCount) {
                        view = null;
                        break;
                    }
                    Rect hitRect = new Rect();
                    View childAt = getChildAt(i);
                    childAt.getHitRect(hitRect);
                    if (hitRect.intersect(rect)) {
                        view = childAt;
                        break;
                    }
                    i++;
                }
            } else {
                view = null;
            }
            // If no child was hit, or the hit child cannot scroll either way, the parent keeps its
            // normal interception.
            if (canScroll(-1.0f, orientation, view) || canScroll(1.0f, orientation, view)) {
                // Action 0 is ACTION_DOWN, and the parent is blocked here until the drag direction
                // is known.
                if (motionEvent.getAction() == 0) {
                    this.initialX = motionEvent.getX();
                    this.initialY = motionEvent.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (motionEvent.getAction() == 2) {
                    float x = motionEvent.getX() - this.initialX;
                    float y = motionEvent.getY() - this.initialY;
                    boolean isHorizontal = orientation == 0;
                    // Action 2 is ACTION_MOVE. The component along the pager's axis is halved, so
                    // a drag must lean clearly along that axis. For example, with a horizontal
                    // pager, slop 8, dx 20 and dy 6, scaledX is 10 and scaledY is 6, so the move
                    // passes the slop and counts as horizontal.
                    float horizontalFactor = isHorizontal ? 0.5f : 1.0f;
                    float scaledX = Math.abs(x) * horizontalFactor;
                    float scaledY = (isHorizontal ? 1.0f : 0.5f) * Math.abs(y);
                    int slop = this.touchSlop;
                    if (scaledX > ((float) slop) || scaledY > ((float) slop)) {
                        boolean isVertical = false;
                        // True when the gesture runs across the pager's axis, such as a vertical
                        // drag on a horizontal pager, and in that case the parent may take it.
                        if (isHorizontal == (scaledY > scaledX ? true : false)) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            if (!isHorizontal) {
                                isVertical = true;
                            }
                            // Along the pager's axis the child keeps the gesture only if it can
                            // scroll the way the finger moves; in the example, dx 20 checks
                            // canScrollHorizontally(-1).
                            if (canScroll(isVertical ? y : x, orientation, view)) {
                                getParent().requestDisallowInterceptTouchEvent(true);
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    /**
     * Walks up the parent chain until a ViewPager2 is found or a non-View parent ends the walk,
     * and returns null in the latter case.
     */
    private final ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();
        View result = null;
        View current = parent instanceof View ? (View) parent : null;
        while (current != null && !(current instanceof ViewPager2)) {
            ViewParent nextParent = current.getParent();
            current = nextParent instanceof View ? (View) nextParent : null;
        }
        if (current instanceof ViewPager2) {
            result = current;
        }
        return (ViewPager2) result;
    }

    public NestedScrollableHost(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public NestedScrollableHost(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Orientation 0 is horizontal and 1 is vertical, matching ViewPager2's constants; a null view
     * yields false, and any other orientation throws IllegalArgumentException.
     */
    public static boolean canScroll(float delta, int orientation, View view) {
        // Moving the finger by delta scrolls the content the opposite way.
        int direction = -(int) Math.signum(delta);
        if (orientation != 0) {
            if (orientation != 1) {
                throw new IllegalArgumentException();
            } else if (view != null) {
                return view.canScrollVertically(direction);
            } else {
                return false;
            }
        } else if (view != null) {
            return view.canScrollHorizontally(direction);
        } else {
            return false;
        }
    }

    private final View getChild() {
        if (getChildCount() > 0) {
            return getChildAt(0);
        }
        return null;
    }
}
