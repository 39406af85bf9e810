/*
 * Serves a ProfileFragment both as the toolbar's menu click listener and as the label strategy for
 * a TabLayoutMediator. A menu click counts as handled only for one item id, and then a
 * ProfileClickAction is scheduled through the fragment's runDelayed with a zero delay.
 */
package app.login2;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class MyUserInfoTabsListener implements TabLayoutMediator.TabConfigurationStrategy, Toolbar.OnMenuItemClickListener {
    public final ProfileFragment $page$inlined;

    public MyUserInfoTabsListener(ProfileFragment profileFragment) {
        this.$page$inlined = profileFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ProfileFragment page = this.$page$inlined;
        // Returning false for every other id tells the Toolbar the item was not handled here.
        boolean handledClick = menuItem.getItemId() == 2131362710;
        if (handledClick) {
            page.runDelayed(0L, new ProfileClickAction(page));
        }
        return handledClick;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        ProfileFragment page = this.$page$inlined;
        // Position 0 gets the first string and every other position gets the second, so a third
        // tab would repeat the second label.
        if (position == 0) {
            tab.setText(page.getString(2131886924));
        } else {
            tab.setText(page.getString(2131886925));
        }
    }
}
