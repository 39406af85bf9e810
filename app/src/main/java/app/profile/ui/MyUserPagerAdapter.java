/*
 * Supplies the two pages of a user's profile pager. Page 0 is the detail fragment, and any other
 * position gets a timeline fragment for the user held by the owning UserPageFragment.
 */
package app.profile.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.userdetail.UserTimelineFragment;

public final class MyUserPagerAdapter extends FragmentStateAdapter {
    /**
     * Kept so createFragment can read the current userId each time a timeline page is built.
     */
    public final UserPageFragment page;

    public MyUserPagerAdapter(UserPageFragment userPageFragment, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.page = userPageFragment;
    }

    @Override
    public Fragment createFragment(final int position) {
        if (position == 0) {
            return new UserDetailFragment();
        }
        int i = UserTimelineFragment.noneFlag;
        UserPageFragment page = this.page;
        // userId is read when the pager creates the page, so a fragment that already exists keeps
        // the id it was given.
        long j = page.userId;
        UserTimelineFragment userTimelineFragment = new UserTimelineFragment();
        Bundle bundle = userTimelineFragment.getArguments();
        // A new fragment normally has no arguments yet, so a Bundle is made; an existing one would
        // be reused and these two keys overwritten.
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putLong("user_id", j);
        // The timeline shown on this page hides its say-hi button.
        bundle.putBoolean("showSayHiBtn", false);
        userTimelineFragment.setArguments(bundle);
        return userTimelineFragment;
    }

    @Override
    public int getItemCount() {
        // Fixed at two, so createFragment only sees positions 0 and 1.
        return 2;
    }
}
