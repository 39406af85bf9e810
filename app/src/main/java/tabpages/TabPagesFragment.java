package tabpages;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.notice2.MultiCallback;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import pager.TitleResFragmentAdapter;

/**
 * A screen of tabbed pages: the pages of a {@link TitleResFragmentAdapter} in a ViewPager2, with a
 * TabLayout whose tabs MultiCallback titles from the adapter's title ids (any kind but 8).
 */
public abstract class TabPagesFragment extends Fragment {

    /** Class-init marker the merged callbacks read before they touch the screen. */
    public static int DEFAULT_STATE = 0;

    /** The pages shown; null until {@link #bindTabs} and again once the view is gone. */
    public TitleResFragmentAdapter adapter;

    private TabLayoutMediator tabMediator;

    /** Shows adapter's pages in pager and their titles in tabs (the mediator is attached last). */
    protected final void bindTabs(TabLayout tabs, ViewPager2 pager, TitleResFragmentAdapter adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        if (tabMediator != null) {
            tabMediator.detach();
        }
        tabMediator = new TabLayoutMediator(tabs, pager, new MultiCallback(9, this));
        tabMediator.attach();
    }

    @Override
    public void onDestroyView() {
        if (tabMediator != null) {
            tabMediator.detach();
            tabMediator = null;
        }
        adapter = null;
        super.onDestroyView();
    }
}
