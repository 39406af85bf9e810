/*
 * Serves two callbacks for the profile page. As the TabLayoutMediator strategy it names tabs:
 * position 0 gets the user_info_service text, and every other position gets user_info_emotion. As
 * the toolbar menu listener it handles only the btnMore item, which launches a MoreClickCoroutine
 * in the page's scope. Both read their strings and scope from the page held in the constructor.
 */
package app.userinfo;

import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import cn.jalvatra.android.R;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import scope.task.CoroutineScopes;

import app.permission.AppUiUtils;

public final class UserInfoPageCallbacks implements TabLayoutMediator.TabConfigurationStrategy, Toolbar.OnMenuItemClickListener {
    public final UserProfileFragment page;

    @Override
    public final void onConfigureTab(final TabLayout.Tab tab, final int n) {
        final int defaultIndex = UserProfileFragment.DEFAULT_INDEX;
        final UserProfileFragment page = this.page;
        final String fragmentSimpleName = AppUiUtils.getFragmentSimpleName(page);
        // Debug logging runs only when this static flag is true, tagged with the page's simple
        // class name.
        if (com.google.gson.internal.g_2.b) {
            String string = "on config tab =>  tab -> " + tab + "  pos -> " + n;
            Log.d(fragmentSimpleName, string);
        }
        // Any position other than 0 falls through to the emotion label, so a third tab would also
        // get it.
        if (n == 0) {
            tab.setText(page.getString(R.string.user_info_service));
            return;
        }
        tab.setText(page.getString(R.string.user_info_emotion));
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem menuItem) {
        final int defaultIndex = UserProfileFragment.DEFAULT_INDEX;
        final UserProfileFragment page = this.page;
        if (menuItem.getItemId() == R.id.btnMore) {
            // Launched in the page's scope, so the menu callback returns without waiting for the
            // coroutine.
            CoroutineScopes.LaunchKt.launch(page, 0L, new MoreClickCoroutine(page, null), 7);
            // true marks the click as handled; other item ids return false and are left to other
            // handlers.
            return true;
        }
        return false;
    }

    public UserInfoPageCallbacks(UserProfileFragment userProfileFragment) {
        page = userProfileFragment;
    }
}
