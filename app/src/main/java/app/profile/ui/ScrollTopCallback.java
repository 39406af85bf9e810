package app.profile.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Second step of the own page's scroll-to-top (after smoothScrollToTop has expanded the header):
 * brings the list of the tab being shown back to its start.
 */
public final class ScrollTopCallback extends Lambda implements Function0 {
    public final UserPageFragment page;

    public ScrollTopCallback(UserPageFragment page) {
        super(0);
        this.page = page;
    }

    @Override
    public final Object invoke() {
        ViewPager2 contentPager = (ViewPager2) page.findView(page, 2131362221);
        if (contentPager != null) {
            // ViewPager2 holds its pages in a RecyclerView at child 0; the current tab is the item
            // at getCurrentItem().
            View pages = contentPager.getChildAt(0);
            if (pages instanceof RecyclerView) {
                RecyclerView.ViewHolder current = ((RecyclerView) pages).findViewHolderForAdapterPosition(contentPager.getCurrentItem());
                if (current != null) {
                    scrollToStart(current.itemView);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /** Scrolls the first scrolling view found in {@code view} (depth first) back to its start. */
    private static boolean scrollToStart(View view) {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).scrollToPosition(0);
            return true;
        }
        if (view instanceof NestedScrollView) {
            ((NestedScrollView) view).smoothScrollTo(0, 0);
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (scrollToStart(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
