package app.chat;

import androidx.viewpager.widget.ViewPager;

/**
 * Tab changes of the chat page: after each change the messages page is told whether it is the
 * one shown (page 0) or not.
 */
public final class PagerPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final ChatPage page;

    public PagerPageListener(ChatPage page) {
        this.page = page;
    }

    @Override
    public void onPageSelected(int position) {
        new ChildFragmentRefresher(page, true).invoke();
    }
}
