/*
 * Builds a two-tab chat page. createPagerAdapter creates TabsAdapter with this fragment's context
 * and child fragment manager. The adapter builds the session list for tab 0 and the friend list
 * for tab 1, and titles them from two string resources in the same order.
 */
package app.friends;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.chat.ChatPage;

import app.ui.base.BaseWindowFragment;

import kotlin.jvm.internal.Intrinsics;

import pager.ResourceTabPagerAdapter;

public final class SessionTabsFragment extends ChatPage {

    public final int layoutRes;

    public SessionTabsFragment() {
        this.layoutRes = 2131558945;
    }

    @Override
    public final int getLayoutId() {
        return layoutRes;
    }

    @Override
    public final ResourceTabPagerAdapter createPagerAdapter() {
        Context context = E0();
        FragmentManager manager = U();
        // The child fragment manager ties the tab pages to this fragment instead of the activity.
        Intrinsics.checkNotNullExpressionValue(manager, "childFragmentManager");
        return new SessionTabsFragment.TabsAdapter(context, manager);
    }

    @Override
    public final void initCallRecordButton() {
    }

    /** This page's context (requireContext), as createPagerAdapter asks for it. */
    private Context E0() {
        return requireContext();
    }

    /** The manager of this page's own child fragments (the tab pages). */
    private FragmentManager U() {
        return getChildFragmentManager();
    }

    public static final class TabsAdapter extends ResourceTabPagerAdapter {

        public final Integer[] pageTitles;

        public TabsAdapter(Context context, FragmentManager fm) {
            super(context, fm);
            // Title string resources in tab order; the two entries match getItem's positions 0 and
            // 1.
            this.pageTitles = new Integer[]{2131886324, 2131886323};
        }

        @Override
        public final Fragment getItem(int position) {
            BaseWindowFragment fragment;
            switch(position) {
                case 0:
                    fragment = new SessionListFragment();
                    break;
                case 1:
                    fragment = new FriendListFragment();
                    break;
                default:
                    throw new RuntimeException("check index");
            }
            return fragment;
        }

        @Override
        public final Integer[] getTitleResIds() {
            return this.pageTitles;
        }
    }
}
