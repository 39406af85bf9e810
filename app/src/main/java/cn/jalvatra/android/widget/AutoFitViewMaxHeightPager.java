/*
 * A ViewPager whose height grows to fit its tallest child instead of keeping the height the parent
 * offers. The width still comes from the normal ViewPager measure pass.
 */
package cn.jalvatra.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import views.ViewChildren;

public final class AutoFitViewMaxHeightPager extends ViewPager {
    // Sizes the pager to the height of its tallest child.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The base pass fixes the measured width that is kept below; each child is then measured
        // again with the pager's own specs, and the largest result wins, so a pager with no
        // children reports height 0.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxHeight = 0;
        Iterator<View> iterator = ViewChildren.childrenOf(this).iterator();
        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            child.measure(widthMeasureSpec, heightMeasureSpec);
            maxHeight = Math.max(child.getMeasuredHeight(), maxHeight);
        }
        setMeasuredDimension(getMeasuredWidth(), maxHeight);
    }

    public AutoFitViewMaxHeightPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public AutoFitViewMaxHeightPager(Context context) {
        this(context, null);
    }
}
