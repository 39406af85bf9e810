/*
 * Image view the user can drag up and down inside its parent by rewriting its FrameLayout top
 * margin, while a tap without movement still reaches normal click handling. A touch becomes a drag
 * once the finger moves more than 5 pixels. After that, each move shifts the view by the vertical
 * delta, kept within a 16dp band from the parent's top and bottom edges. A release after a drag is
 * swallowed, so no click follows.
 */
package cn.jalvatra.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.internal.g_2;

public final class DraggableImageView extends AppCompatImageView {
    /**
     * Cached parent sizes, where 0 means not yet known; the getters keep asking the parent until
     * they get a positive value.
     */
    public int parentWidth = 0;
    public boolean dragging;
    /**
     * Raw screen coordinates of the reference point. downRawY moves with each accepted drag step,
     * while downRawX stays at the press point.
     */
    public float downRawY;
    public float downRawX;
    public int parentHeight;

    public DraggableImageView(Context context) {
        super(context);
    }

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the cached height once it is positive. Otherwise it reads the parent's current
     * height, which is 0 before layout, or returns 0 when the parent is not a ViewGroup. The first
     * positive value is kept even if the parent later resizes.
     */
    private final int getParentHeight() {
        if (this.parentHeight > 0) {
            return this.parentHeight;
        } else {
            ViewParent parent = this.getParent();
            ViewGroup parentGroup;
            if (parent instanceof ViewGroup) {
                parentGroup = (ViewGroup) parent;
            } else {
                parentGroup = null;
            }

            if (parentGroup != null) {
                return this.parentHeight = parentGroup.getHeight();
            } else {
                return 0;
            }
        }
    }

    /**
     * Width counterpart of getParentHeight, cached the same way.
     */
    private final int getParentWidth() {
        if (this.parentWidth > 0) {
            return this.parentWidth;
        } else {
            ViewParent parent = this.getParent();
            ViewGroup parentGroup;
            if (parent instanceof ViewGroup) {
                parentGroup = (ViewGroup) parent;
            } else {
                parentGroup = null;
            }

            if (parentGroup != null) {
                return this.parentWidth = parentGroup.getWidth();
            } else {
                return 0;
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN /* 0 */:
                if (g_2.b) {
                    Log.d("DImageView", "action down is drag = true");
                }

                // Each press starts a fresh gesture; the event still goes to the base class so a
                // later release can become a click.
                this.dragging = false;
                this.downRawX = event.getRawX();
                this.downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP /* 1 */:
            case MotionEvent.ACTION_CANCEL /* 3 */:
                if (g_2.b) {
                    Log.d("DImageView", "action up or action cancel is drag -> " + this.dragging);
                }

                if (this.dragging) {
                    // when stop drag ,not dispatch up event
                    return true;
                }
                // A release without a drag becomes a click. A finished drag is consumed above, so
                // no click follows it.
                // The base class below performs that click (once).
                this.dragging = false;
                break;
            case MotionEvent.ACTION_MOVE /* 2 */:
                boolean out = false;
                float dx = event.getRawX() - this.downRawX;
                float dy = event.getRawY() - this.downRawY;
                if (g_2.b) {
                    Log.d("DImageView", "action move");
                }
                // The distance uses x measured from the press point but y from the last accepted
                // step. Past 5 pixels the gesture becomes a drag and stays one; a smaller move
                // before any drag returns false without reaching the base class.
                float moveDistance = (float) Math.sqrt(dx * dx + dy * dy);
                if (moveDistance > 5) {
                    this.dragging = true;
                } else {
                    if (!this.dragging) {
                        if (g_2.b) {
                            Log.d("DImageView", "action move not dragging and not get out mask return");
                        }
                        this.dragging = false;
                        return false;
                    }
                }

                float targetY = getY() + dy;

                final float paddingY = 16;
                // The new top must stay at least 16dp below the parent's top, and the view's
                // bottom edge 16dp above the parent's bottom. Example: with a 1000px parent, 16dp
                // = 48px and a 100px-tall view, the allowed tops run from 48 to 852.
                if (targetY > getParentHeight() - SizeUtils.dp2px(paddingY) - getHeight() || targetY < SizeUtils.dp2px(paddingY)) {
                    out = true;
                }
                boolean inBounds = !out;
                if (inBounds) {
                    ViewGroup.LayoutParams lp = getLayoutParams();
                    FrameLayout.LayoutParams params = lp instanceof FrameLayout.LayoutParams ? (FrameLayout.LayoutParams) lp : null;
                    if (params != null) {
                        // Only takes effect when the parent uses FrameLayout params; otherwise the
                        // view stays put but the move is still consumed.
                        params.topMargin = (int) ((float) this.getTop() + dy);
                    }

                    if (params != null) {
                        this.setLayoutParams(params);
                    }
                    // Resetting the reference here makes each step apply only its own delta. After
                    // a rejected step it is left alone, so the delta keeps growing from the last
                    // accepted point.
                    downRawY = event.getRawY();
                }
                // 消耗掉，防止拖动后直接穿透事件
                return true;
            default:
                return super.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }
}
