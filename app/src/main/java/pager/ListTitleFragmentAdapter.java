/*
 * Base ViewPager2 adapter with one page per entry in titles; its pages live in the LocalFragment's
 * child fragment manager and follow that fragment's lifecycle.
 */
package pager;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import app.local.LocalFragment;

import java.util.List;

public abstract class ListTitleFragmentAdapter extends FragmentStateAdapter {
    public final List<String> titles;

    @Override
    public final int getItemCount() {
        return titles.size();
    }

    public ListTitleFragmentAdapter(LocalFragment localFragment, List<String> titles) {
        super(localFragment.getChildFragmentManager(), localFragment.getLifecycle());
        this.titles = titles;
    }
}
