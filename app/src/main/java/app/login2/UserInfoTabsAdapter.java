/*
 * Supplies the pages of a ViewPager2 for one user. Position 0 gets a UserTagsFragment that carries
 * the whole UserInfoRich as a parcelable argument, and any other position gets a UserFeedsFragment
 * built from the user id alone. The count is fixed at 2, which matches the two labels
 * MyUserInfoTabsListener gives positions 0 and above.
 */
package app.login2;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.userinfo.UserFeedsFragment;
import app.userinfo.UserTagsFragment;
import cn.jalvatra.android.api.user.UserInfoRich;

public final class UserInfoTabsAdapter extends FragmentStateAdapter {
    public final UserInfoRich userInfoRich;

    public UserInfoTabsAdapter(UserInfoRich userInfoRich, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.userInfoRich = userInfoRich;
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final Fragment createFragment(int position) {
        Fragment fragment;
        if (position == 0) {
            UserInfoRich userInfoRich = this.userInfoRich;
            fragment = new UserTagsFragment();
            // A bundle the fragment may already hold is reused rather than replaced, so its
            // existing keys survive.
            Bundle bundle = fragment.getArguments();
            if (bundle == null) {
                bundle = new Bundle();
            }
            // UserTagsFragment reads the user back from arguments under "user_info_rich", so this
            // key must stay in step with that fragment.
            bundle.putParcelable("user_info_rich", userInfoRich);
            fragment.setArguments(bundle);
        } else {
            UserInfoRich userInfoRich2 = this.userInfoRich;
            fragment = UserFeedsFragment.Factory.newInstance(userInfoRich2.getUserId(), false, false);
        }
        return fragment;
    }

    @Override
    public final int getItemCount() {
        // The pager asks createFragment only for positions below this count, so the else branch
        // serves position 1 alone.
        return 2;
    }
}
