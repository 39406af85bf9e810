/*
 * Watches every touch gesture that passes through this ConstraintLayout and reports drags to one
 * optional listener without consuming any event. A move more than 4 dp away vertically from the
 * down point reports true, and each up or cancel reports false. Every event is then handed on to
 * normal dispatch, so children still receive it.
 */
package cn.jalvatra.android.widget;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.SizeUtils;

import kotlin.Unit;

/// 这个View 仅在自身拖动移动时才会触发 并不是任何滑动都会触发 如果滑动过小是不会触发此事件的
/// (滑动距离超过4 将会触发此事件)
public final class MovePerceptionConstraintView extends ConstraintLayout {
    /**
     * Converted to pixels once, at construction; on a screen with density 2 it is 8 px.
     */
    public final int touchSlop = SizeUtils.dp2px(4);
    public float lastTouchY;
    @Nullable
    public Function1<? super Boolean, Unit> moveEventListener;

    public MovePerceptionConstraintView(@NonNull Context context) {
        this(context, null);
    }

    public MovePerceptionConstraintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only the down event sets the reference point. Moves never update it, so the distance
            // is always measured from where the finger went down.
            lastTouchY = ev.getY();
        }

        // Determine if the touch is a click or a move based on touch slop
        if (MotionEvent.ACTION_UP == ev.getAction() || MotionEvent.ACTION_CANCEL == ev.getAction()) {
            if (moveEventListener != null) {
                // Every up or cancel reports false, whether or not a move was reported.
                moveEventListener.invoke(false);
            }
        }

        if (MotionEvent.ACTION_MOVE == ev.getAction()) {
            // Example with an 8 px slop: down at y 100 and a move to y 109 gives 9 > 8, which
            // reports true. Every later move that stays beyond the slop reports true again, so one
            // drag can produce many calls.
            if (Math.abs(ev.getY() - lastTouchY) > touchSlop) {
                if (moveEventListener != null) {
                    moveEventListener.invoke(true);
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    public void setMoveEventListener(Function1<? super Boolean, Unit> block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.moveEventListener = block;
    }
}
