/*
 * A swipe-to-dismiss behavior that reacts only to touches whose coordinates fall inside the
 * child's bounds. Any exception thrown while the parent class decides on interception is
 * swallowed. In that case the touch is not intercepted.
 */
package cn.jalvatra.android.widget.notice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import pub.fury.im.util.SwipeDismissBehavior;

public final class Behavior<V extends View> extends SwipeDismissBehavior<V> {

  @Override
  public final boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
    boolean result = false;
    try {

      // Only intercept touches that land inside the child.
      if (parent.isPointInChildBounds(child, (int)event.getX(), (int)event.getY())) {
        result = super.onInterceptTouchEvent(parent, child, event);
      }

    } catch (Exception e) {
      // Failures while intercepting are ignored.
    }
    // Stays false for touches outside the child or when interception threw.
    return result;
  }

  public Behavior(Context context, AttributeSet attributeSet ) {
    super(context, attributeSet );
  }
}
