package app.match2;

import androidx.viewpager.widget.ViewPager;

public final class PagerChangeListener implements ViewPager.i_2 {

    public final HumanMatchPage page;

    public PagerChangeListener(HumanMatchPage page) {
        this.page = page;
    }

    /**
     * Only selecting a page matters: it refreshes the shown user, while scroll and state changes
     * are ignored.
     */
    @Override
    public final void d(int position) {
        HumanMatchPage.showCurrentUser(this.page);
    }

    @Override
    public final void a(float positionOffset, int position, int positionOffsetPixels) {
    }

    @Override
    public final void c(int state) {
    }
}
