// Stand-in for FlycoTabLayout's SlidingTabLayout2 (the ViewPager2 variant; the served
// io.github.h07000223:flycoTabLayout:3.0.0 has only SlidingTabLayout, CommonTabLayout and
// SegmentTabLayout). A scrolling row of title tabs bound to a ViewPager2: a tap selects the page,
// the selected tab is bold and underlined. The app binds it by the shrunk name m(pager, titles).
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Ignores the library's tl_* styling attributes. The AttributeSet goes only to the superclass, so
 * tabs always get 15sp text, 12dp side padding, white text (alpha 170 when not selected, bold when
 * selected) and a fixed 2dp white indicator half a tab wide.
 */
public class SlidingTabLayout2 extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float indicatorHeight;
    private final List<String> titles = new ArrayList<>();
    private ViewPager2 viewPager;
    private int currentTab;

    /**
     * Only page selection is followed: without onPageScrolled the indicator jumps to the new tab
     * once the page settles. In the library it slides along with the scroll offset.
     */
    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            setCurrentTab(position);
        }
    };

    public SlidingTabLayout2(Context context) {
        this(context, null);
    }

    public SlidingTabLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = 2 * context.getResources().getDisplayMetrics().density;
        indicatorPaint.setColor(Color.WHITE);
    }

    /** Binds the tabs to a ViewPager2 with one title a page (shrunk name of setViewPager). */
    public void m(ViewPager2 pager, List<String> titles) {
        if (pager == null || pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager2 or ViewPager2 adapter can not be NULL !");
        }
        if (titles == null || titles.isEmpty()) {
            throw new IllegalStateException("Titles can not be EMPTY !");
        }
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pageCallback);
        }
        viewPager = pager;
        this.titles.clear();
        this.titles.addAll(titles);
        pager.registerOnPageChangeCallback(pageCallback);
        notifyDataSetChanged();
    }

    public int getTabCount() {
        return titles.size();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(v -> setCurrentTab(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        currentTab = viewPager == null ? 0 : Math.min(viewPager.getCurrentItem(), Math.max(titles.size() - 1, 0));
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == currentTab;
            tab.setTextColor(selected ? Color.WHITE : Color.argb(170, 255, 255, 255));
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float inset = tab.getWidth() / 4f;
        canvas.drawRect(tab.getLeft() + inset, getHeight() - indicatorHeight, tab.getRight() - inset, getHeight(), indicatorPaint);
    }
}
