/*
 * Handles a tab click on ChatFriendPage. It records the index as both the current and the selected
 * tab and marks only that tab view as selected. The child fragment is swapped only when the page
 * is added, not hidden, and the tab changed. The fragment is looked up by the tab's text as its
 * tag; if none exists, one is created by matching the tab view against the three tab ids. It is
 * then added if needed and shown, every other child fragment is hidden, and the transaction runs
 * at once.
 */
package app.chat;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.relationship.FriendListFragment;
import app.relationship.FriendListFragment2;
import cn.jalvatra.android.features.kingkong.me.relationship.WhoLikeMeListPage;
import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements View.OnClickListener {
    public final ChatFriendPage page;
    public final int index;
    public final TextView choice;

    @Override
    public final void onClick(View it) {
        // Read before it is overwritten so the change check compares against the old tab; on the
        // first click it is -1, so that click always counts as a change.
        int previousTab = this.page.tabIndex;
        this.page.tabIndex = this.index;
        TextView[] tabViews = this.page.getTabViews();

        for (int i = 0; i < tabViews.length; ++i) {
            TextView tabView = tabViews[i];
            tabView.setSelected(i == this.page.tabIndex);
        }

        int nextTab = this.page.tabIndex;
        this.page.selectedTab = nextTab;
        boolean changed = previousTab != this.page.selectedTab;
        if (!this.page.isAdded()) {
            Log.d(page.getLogTag(), "Ignore content fragment update, because home page is hidden or not added");
        } else if (this.page.isHidden()) {
            Log.d(page.getLogTag(), "Ignore content fragment update, because home page is hidden or not added");
        } else if (changed) {
            FragmentManager fm = this.page.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fm, "updateContentFragment$lambda$5");
            FragmentTransaction ft = fm.beginTransaction();
            // The tag is the tab's displayed text; a fragment already held by the manager under
            // that text is reused instead of being created.
            String nextFragmentTag = this.choice.getText().toString();
            Fragment nextFragment = fm.findFragmentByTag(nextFragmentTag);
            if (nextFragment == null) {
                if (this.choice == page.findView(this.page, 2131363261)) {
                    nextFragment = new FriendListFragment();
                } else if (this.choice == page.findView(this.page, 2131363263)) {
                    nextFragment = new WhoLikeMeListPage();
                } else {
                    if (this.choice != page.findView(this.page, 2131363262)) {
                        throw new RuntimeException("unknown view id for friend tab fragment creation");
                    }

                    nextFragment = new FriendListFragment2();
                }
            }

            if (!nextFragment.isAdded()) {
                ft.add(2131362148, nextFragment, nextFragmentTag);
            }

            ft.show(nextFragment);

            ContentHost contentHost;

            if (nextFragment instanceof ContentHost) {
                contentHost = (ContentHost) nextFragment;
            } else {
                contentHost = null;
            }

            if (contentHost != null) {
                // A ContentHost fragment gets onRetry every time it is switched to, whether it is
                // new or reused.
                contentHost.onRetry();
            }

            // Hide every other fragment of the container
            Iterable fragments = fm.getFragments();
            for (Fragment fragment : (Iterable<Fragment>) fragments) {
                if (!Intrinsics.areEqual(fragment.getTag(), nextFragmentTag)) {
                    ft.hide(fragment);
                }
            }

            // commitAllowingStateLoss allows the commit even after state was saved, and
            // executePendingTransactions applies it before onClick returns.
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
    }

    public TabClickListener(ChatFriendPage page, int index, TextView choice) {
        this.page = page;
        this.index = index;
        this.choice = choice;
    }
}
