/*
 * A LinearLayout meant to scroll its content in item-sized steps through an ObjectAnimator. The
 * constructor picks the animated property from the orientation, and the animator drives setDisHor
 * or setDisVer with a fraction from 0 to 1. Each call scrolls to scrollProgress whole steps plus
 * that fraction of one step. onLayout sets the step, basicScrollDistance, from the first child's
 * size along the orientation, and setViewList replaces the children.
 */
package cn.jalvatra.android.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.Job;

public final class ScrollLoopView extends LinearLayout {
    public ObjectAnimator scrollAnimator;
    /**
     * Duration for scrolling one item, kept by the getter and setter below.
     */
    public long scrollOneItemDuration = 15000;
    public final String logTag = "HorizontalScroll";
    /**
     * Stays -1 until the first layout sets it.
     */
    public int basicScrollDistance = -1;
    /**
     * Number of whole steps already scrolled; the property setters add the animated fraction on
     * top.
     */
    public int scrollProgress;
    public Job listener;

    public ScrollLoopView(Context context) {
        this(context, null);
    }

    public ScrollLoopView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ScrollLoopView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr, 0);
        Log.d("HorizontalScroll", "orientation is hor ? -> " + (getOrientation() == 0));
        // Orientation 0 is horizontal. The property is chosen once here, so a later setOrientation
        // does not switch it.
        if (getOrientation() == 0) {
            scrollAnimator = ObjectAnimator.ofFloat(this, "disHor", 0.0f, 1.0f);
        } else {
            scrollAnimator = ObjectAnimator.ofFloat(this, "disVer", 0.0f, 1.0f);
        }
    }

    // invoked by the animator through the "disHor" property
    // Public, as ObjectAnimator's reflection finds only public setters.
    public final void setDisHor(float fraction) {
        // With a step of 1080, scrollProgress 2 and fraction 0.5, this scrolls to x = 2160 + 540 =
        // 2700.
        scrollTo((int) ((scrollProgress * basicScrollDistance) + (basicScrollDistance * fraction)), 0);
    }

    // invoked by the animator through the "disVer" property
    // Public, as ObjectAnimator's reflection finds only public setters.
    public final void setDisVer(float fraction) {
        scrollTo(0, (int) ((scrollProgress * basicScrollDistance) + (basicScrollDistance * fraction)));
    }

    public final long getScrollOneItemDuration() {
        return scrollOneItemDuration;
    }

    public final void setScrollOneItemDuration(long duration) {
        scrollOneItemDuration = duration;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width;
        super.onLayout(changed, left, top, right, bottom);
        // The step is the first child's size on the scroll axis, but never less than this view's
        // own size. A 2000-wide child in a 1080-wide view gives 2000, while an 800-wide child or
        // no child gives 1080.
        View childAt = getChildAt(0);
        if (getOrientation() == 0) {
            if (childAt != null) {
                width = childAt.getWidth();
            } else {
                width = 0;
            }
            if (width <= getWidth()) {
                width = getWidth();
            }
            basicScrollDistance = width;
        } else {
            if (childAt != null) {
                width = childAt.getHeight();
            } else {
                width = 0;
            }
            if (width <= getHeight()) {
                width = getHeight();
            }
            basicScrollDistance = width;
        }
        Log.d(logTag, "basicScrollDistance -> " + basicScrollDistance);
    }

    /**
     * Removes all current children and adds the given views in list order; an empty list leaves
     * the layout empty.
     */
    public final void setViewList(List<? extends View> list) {
        Intrinsics.checkNotNullParameter(list, "views");
        if (getChildCount() > 0) {
            removeAllViews();
        }
        Iterator<? extends View> iterator = list.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            View next = iterator.next();
            int nextIndex = index + 1;
            // index only turns negative if the count wraps past Integer.MAX_VALUE, which throws
            // instead of adding.
            if (index >= 0) {
                addView(next);
                index = nextIndex;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }
}
