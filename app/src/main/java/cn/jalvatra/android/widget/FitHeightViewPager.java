package cn.jalvatra.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.Iterator;
import androidx.core.view.ViewGroupKt;

/**
 * ViewPager whose height is the tallest measured child instead of the height the parent offers.
 */
public final class FitHeightViewPager extends ViewPager {
    public int maxChildHeight;

    public FitHeightViewPager(@NonNull Context context) {
        this(context, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so the pager's own width is known before the children are sized.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Determine our own width
        int maxWidth = getMeasuredWidth();

        // Find out how big everyone wants to be; the height keeps the tallest child measured so far
        // (in this pass: it starts again from 0, so the pager can shrink when its pages get shorter)
        maxChildHeight = 0;
        Iterator<View> iterator = ViewGroupKt.getChildren(this).iterator();
        while (iterator.hasNext()) {
            View child = iterator.next();
            // Every child is measured with the pager's own specs, not just the current page.
            child.measure(widthMeasureSpec, heightMeasureSpec);
            maxChildHeight = Math.max(child.getMeasuredHeight(), maxChildHeight);
        }

        setMeasuredDimension(maxWidth, maxChildHeight);
    }

    public FitHeightViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
