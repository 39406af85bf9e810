/*
 * Hosts children inside a ViewPager2 page and decides, gesture by gesture, whether the pager or
 * the child under the finger may take a drag. On each intercepted touch it walks up the parents to
 * the nearest ViewPager2 and finds the child under the finger. It then asks
 * canViewScrollInDirection whether that child can still scroll along the pager's axis. If it can,
 * the down point is recorded and parent interception is blocked. Later moves either keep blocking
 * or release the parents, depending on drag direction and on whether the child can scroll that
 * way. The host never intercepts itself; it only steers its ancestors through
 * requestDisallowInterceptTouchEvent.
 */
package pub.fury.scaffold.widget.gallery;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.internal.g_2;

public final class PhotoViewHostInPager extends LinearLayout {
    /**
     * System touch slop in pixels; a move must exceed it (after axis weighting) before any
     * decision is made.
     */
    public final int touchSlop;
    /**
     * Down point of the current gesture, set on ACTION_DOWN and used to measure later moves; only
     * updated while the child can scroll.
     */
    public float downX;
    public float downY;

    public PhotoViewHostInPager(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");

        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public PhotoViewHostInPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");

        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    private final View getChild() {
        if (getChildCount() > 0) {
            return getChildAt(0);
        }

        return null;
    }

    /**
     * Walks up the parent chain, stopping at the first ViewPager2 or at a parent that is not a
     * View. It returns null when no ViewPager2 encloses this host, and then onInterceptTouchEvent
     * does nothing special.
     */
    private final ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();

        View v = parent instanceof View ? (View) parent : null;
        while (v != null && !(v instanceof ViewPager2)) {
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }

        return v instanceof ViewPager2 ? (ViewPager2) v : null;
    }

    /**
     * When no ViewPager2 is found, or the child under the finger cannot scroll either way along
     * the pager axis, the event passes straight to LinearLayout's default.
     */
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        View childView;
        ViewPager2 viewPager = getParentViewPager();

        if (viewPager != null) {
            int orientation = viewPager.getOrientation();
            // Zero-size rect at the touch point, used as a point test against each child's hit
            // rect.
            Rect activeRect = new Rect((int) e.getX(), (int) e.getY(), (int) e.getX(), (int) e.getY());

            // The child under the touch point, if any.
            childView = null;
            if (getChildCount() > 0) {
                int index = 0;
                int childCount = getChildCount();

                while (true) {
                    if (index < childCount) {
                        Rect hitRect = new Rect();
                        View view = getChildAt(index);

                        view.getHitRect(hitRect);
                        // Rect.intersect succeeds against a zero-size rect only when the point
                        // lies strictly inside the child's hit rect, so a touch exactly on an edge
                        // matches nothing. The first matching child in index order wins.
                        if (hitRect.intersect(activeRect)) {
                            childView = view;
                            break;
                        }

                        index += 1;
                    } else {
                        childView = null;
                        break;
                    }
                }
            }

            // Keep the pager from intercepting while the child can still scroll along the pager's axis.
            if (canViewScrollInDirection(-1.0F, orientation, childView) || canViewScrollInDirection(1.0F, orientation, childView)) {
                // Action 0 is ACTION_DOWN. Blocking here stops the pager from grabbing the gesture
                // before the direction is known. The request goes to the direct parent, which
                // passes it up the chain.
                if (e.getAction() == 0) {
                    downX = e.getX();
                    downY = e.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else if (e.getAction() == 2) {
                    float diffX = e.getX() - downX;
                    float diffY = e.getY() - downY;

                    // Orientation 0 is ViewPager2's horizontal orientation.
                    boolean isHorizontal = orientation == 0;

                    // Movement along the pager axis is halved, so paging needs roughly twice the
                    // slop. Example with slop 16 on a horizontal pager: diffX=30, diffY=10 gives
                    // absX=15 and absY=10, neither above 16, so nothing changes. With diffX=40,
                    // absX=20 passes, and the child is asked about direction 40.
                    float absX = Math.abs(diffX) * (isHorizontal ? 0.5F : 1.0F);
                    float absY = Math.abs(diffY) * (isHorizontal ? 1.0F : 0.5F);
                    float touchSlop = (float) this.touchSlop;

                    if (absX > touchSlop || absY > touchSlop) {
                        // True when the weighted drag runs mostly across the pager axis (vertical
                        // on a horizontal pager, horizontal on a vertical one). The parents are
                        // then allowed to intercept again.
                        if (isHorizontal == absY > absX) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (canViewScrollInDirection(isHorizontal ? diffX : diffY, orientation, childView)) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            }
        }

        // The host's own interception is left to LinearLayout; only the parents' permission was
        // changed above.
        return super.onInterceptTouchEvent(e);
    }

    /**
     * direction is a finger delta, so it is negated into a scroll direction: a positive delta
     * (finger moving right or down) asks whether content is hidden beyond the left or top edge. A
     * zero delta takes the right/bottom check. Axis 0 is horizontal and 1 is vertical; any other
     * axis throws. A null view that is not a PhotoView yields false.
     */
    public static boolean canViewScrollInDirection(float direction, int axis, View targetView) {
        int scrollDirection = -((int) Math.signum(direction));
        boolean canScroll = false;
        Rect hitRect;

        // A PhotoView can pan when its drawn image rect extends past its hit rect on the requested
        // side. Example: display left -120 against hit left 0 means it can still pan when the
        // finger moves right.
        if (targetView instanceof PhotoView) {
            PhotoView photoView = (PhotoView) targetView;
            RectF rectF = photoView.getDisplayRect();

            // A null display rect means there is nothing to pan.
            if (rectF == null) {
                return false;
            }

            hitRect = new Rect();
            photoView.getHitRect(hitRect);

            // Logs both rects only when g_2.c is true.
            if (g_2.c) {
                String message = "hitRect=" + hitRect + " displayRect=" + rectF;

                if (message != null) {
                    Log.i("HOST", message.toString());
                }
            }

            if (axis == 0) {
                if (scrollDirection < 0 ? rectF.left < (float) hitRect.left : rectF.right > (float) hitRect.right) {
                    canScroll = true;
                }
            } else if (axis == 1) {
                if (scrollDirection < 0 ? rectF.top < (float) hitRect.top : rectF.bottom > (float) hitRect.bottom) {
                    canScroll = true;
                }
            } else {
                throw new IllegalArgumentException();
            }
        } else if (axis == 0) {
            if (targetView != null) {
                canScroll = targetView.canScrollHorizontally(scrollDirection);
            }
        } else {
            if (axis != 1) {
                throw new IllegalArgumentException();
            }

            if (targetView != null) {
                canScroll = targetView.canScrollVertically(scrollDirection);
            }
        }

        return canScroll;
    }
}
