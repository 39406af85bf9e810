/*
 * Supplies the two pages of UsersPage: position 0 is a UsersRecommendFragment and position 1 is a
 * UsersVoiceCallFragment. titleResIds lists the tab title resources in the same order. The item
 * count is that array's length, so titles and createFragment must stay in step.
 */
package app.users;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleRegistry;

import app.recommend.UsersRecommendFragment;
import app.voicecall.UsersVoiceCallFragment;

import pager.TitleResFragmentAdapter;

public final class UsersPagerAdapter extends TitleResFragmentAdapter {
    public final Integer[] titleResIds = {2131887141, 2131887140};

    @Override
    public final Integer[] getTitleResIds() {
        return this.titleResIds;
    }

    /** One page per title. */
    @Override
    public final int getItemCount() {
        return this.titleResIds.length;
    }

    @Override
    public final Fragment createFragment(int position) {
        if (position == 0) {
            return new UsersRecommendFragment();
        }
        if (position == 1) {
            return new UsersVoiceCallFragment();
        }
        // Any other position throws; that can only happen if the title array grows beyond two
        // entries.
        throw new RuntimeException("check position of users page");
    }

    public UsersPagerAdapter(FragmentManager supportFragmentManager, LifecycleRegistry lifecycle) {
        super(supportFragmentManager, lifecycle);
    }
}
