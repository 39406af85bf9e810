/*
 * FragmentStateAdapter for the profile page's two-tab ViewPager2. Position 0 creates a
 * UserTagsFragment that receives the UserInfoRich through its arguments. Every other position
 * creates a UserFeedsFragment for the page's user uid. That fragment's action click records
 * "action_sayhi" as the page's pending tab and then toggles the follow buttons. getItemCount fixes
 * the number of pages at two, and this matches the tab labels set in UserInfoPageCallbacks.
 */
package app.userinfo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.jalvatra.android.api.user.UserInfoRich;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserInfoPagerAdapter extends FragmentStateAdapter {
    public final UserInfoRich richInfo;
    public final UserProfileFragment page;

    @Override
    public final Fragment createFragment(final int n) {
        Fragment fragment;
        if (n == 0) {
            final int defaultIndex = UserTagsFragment.DEFAULT_INDEX;
            final UserInfoRich richInfo = this.richInfo;
            fragment = new UserTagsFragment();
            // Keeps any arguments already set and adds to them; a new fragment without arguments
            // gets a fresh Bundle.
            final Bundle arguments = fragment.getArguments();
            final Bundle bundle = (arguments != null) ? arguments : new Bundle();
            // Stored under "user_info_rich", so the rich info reaches the fragment again when it
            // is recreated from its arguments.
            bundle.putParcelable("user_info_rich", richInfo);
            fragment.setArguments(bundle);
            return fragment;
        }
        final int feedsIndex = UserFeedsFragment.feedsIndex;
        final int defaultIndex = UserProfileFragment.DEFAULT_INDEX;
        final UserProfileFragment page = this.page;
        final UserFeedsFragment instance = UserFeedsFragment.Factory.newInstance(page.getUserInfo().getUid(), true, true);
        instance.onActionClick = new Function0() {
            @Override
            public final Object invoke() {
                // pendingTab is set before toggleFollowButtons runs, so the toggle sees the new
                // value.
                page.pendingTab = "action_sayhi";
                UserProfileFragment.toggleFollowButtons(page);
                return Unit.INSTANCE;
            }
        };
        fragment = instance;
        return fragment;
    }

    @Override
    public final int getItemCount() {
        // Must stay in step with createFragment, which treats every position except 0 as the feeds
        // page.
        return 2;
    }

    public UserInfoPagerAdapter(UserInfoRich userInfoRich, UserProfileFragment userProfileFragment, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        richInfo = userInfoRich;
        page = userProfileFragment;
    }
}
