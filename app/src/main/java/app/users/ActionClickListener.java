package app.users;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

/**
 * The users page's tab titles (actionId 8, the id UsersPage passes): each tab takes the title of
 * its page from the pager adapter, so titles and pages stay in the adapter's order.
 */
public final class ActionClickListener implements TabLayoutMediator.TabConfigurationStrategy {
    public final int actionId;
    public final Object target;

    public ActionClickListener(int id, Object element) {
        this.actionId = id;
        this.target = element;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        UsersPage page = (UsersPage) this.target;
        Intrinsics.checkNotNullParameter(page, "this$0");
        // The adapter is set before the mediator is made, so it is never null here.
        tab.setText(page.pagerAdapter.getTitleResId(position));
    }
}
