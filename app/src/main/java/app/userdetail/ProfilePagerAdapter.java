/*
 * ViewPager2 adapter with exactly two pages. Position 0 is a UserInfoFragment built from the
 * UserInfoRich passed in. Every other position is a UserTimelineFragment for the owner's user,
 * with its say-hi button turned on and wired back to the owner.
 */
package app.userdetail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.jalvatra.android.api.user.UserInfoRich;

public final class ProfilePagerAdapter extends FragmentStateAdapter {
    public final UserInfoRich userInfo;
    public final UserDetailFragment owner;

    @Override
    public final Fragment createFragment(int position) {
        Fragment fragment;
        if (position == 0) {
            UserInfoRich userInfo = this.userInfo;
            fragment = new UserInfoFragment();
            // A new fragment normally has no arguments, so a fresh Bundle is created. Existing
            // arguments would be kept and extended.
            Bundle arguments = fragment.getArguments();
            if (arguments == null) {
                arguments = new Bundle();
            }

            arguments.putParcelable("user_info_rich", userInfo);
            fragment.setArguments(arguments);
        } else {
            UserDetailFragment owner = this.owner;
            // The id is read from the owner when the page is created, not from the userInfo field
            // used for page 0.
            long userId = owner.getUserInfo().getUserId();
            UserTimelineFragment timeline = new UserTimelineFragment();
            Bundle arguments = timeline.getArguments();
            if (arguments == null) {
                arguments = new Bundle();
            }

            arguments.putLong("user_id", userId);
            arguments.putBoolean("showSayHiBtn", true);
            timeline.setArguments(arguments);
            // The callback is set on the instance created here, so it comes from this method and
            // not from the arguments Bundle.
            timeline.onSayHiClick = new SayHiCallback(owner);
            fragment = timeline;
        }
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return 2;
    }

    public ProfilePagerAdapter(UserInfoRich userInfo, UserDetailFragment owner, FragmentManager manager, Lifecycle lifecycle) {
        super(manager, lifecycle);
        this.userInfo = userInfo;
        this.owner = owner;
    }
}
