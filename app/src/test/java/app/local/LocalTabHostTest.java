/*
 * Starts an AppCompatActivity with the app theme, adds a LocalFragment capped at STARTED and then
 * sets a Layout with title1 and title2 on AppUIConfig's layout LiveData. The ViewPager2 must then
 * have two pages, showing NearbyFragment first. After a switch to item 1, the shown page must be a
 * NearbyFeedFragment with a view. shown() measures and lays out the pager at a fixed size so it
 * creates the current page, then finds that page by its tag.
 */
package app.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.route.AppUIConfig;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import cn.jalvatra.android.app.Layout;

/** G1: the local tab builds its sub-tabs from the layout's two titles (a man: same city, then videos); a switch shows that page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LocalTabHostTest {

    @Test
    public void theTitlesGiveTwoSubTabsAndASwitchShowsTheSecondPage() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before create, so the views inflate with it.
        host.get().setTheme(R.style.AppTheme);
        // visible() attaches the activity's window so the pager can lay out.
        AppCompatActivity activity = host.create().start().visible().get();
        LocalFragment local = new LocalFragment();
        // onResume needs MainActivity (its callbacks); the tab host itself works from a started page.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, local)
                .setMaxLifecycle(local, Lifecycle.State.STARTED).commitNow();

        // The layout arrives after the page exists; idling lets its observers run and build the
        // sub-tabs.
        AppUIConfig.INSTANCE.getLayoutLiveData().setValue(new Gson().fromJson(
                "{\"index\":{\"title1\":\"City\",\"title2\":\"Videos\"}}", Layout.class));
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager2 pager = local.requireView().findViewById(R.id.viewpager);
        // Two titles give two pages.
        assertEquals(2, pager.getAdapter().getItemCount());
        assertTrue(shown(local) instanceof NearbyFragment);

        // false jumps straight to the page without a smooth scroll.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment second = shown(local);
        assertTrue(second instanceof NearbyFeedFragment);
        assertNotNull(second.getView());
    }

    private static Fragment shown(LocalFragment local) {
        ViewPager2 pager = local.requireView().findViewById(R.id.viewpager);
        // Without a measured, laid-out size the pager's RecyclerView binds no page, so no fragment
        // would be found.
        pager.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        // FragmentStateAdapter tags each page "f" + its item id (the position here).
        return local.getChildFragmentManager().findFragmentByTag("f" + pager.getCurrentItem());
    }
}
