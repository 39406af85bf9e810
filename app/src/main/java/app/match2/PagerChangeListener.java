/*
 * Page-change listener that asks the match page to show the user of the newly selected page on
 * each selection. It ignores scroll progress and scroll state changes.
 */
package app.match2;

import androidx.viewpager.widget.ViewPager;

public final class PagerChangeListener implements ViewPager.OnPageChangeListener {

    public final HumanMatchPage page;

    public PagerChangeListener(HumanMatchPage page) {
        this.page = page;
    }

    @Override
    public final void onPageSelected(int position) {
        this.page.showCurrentUser();
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
