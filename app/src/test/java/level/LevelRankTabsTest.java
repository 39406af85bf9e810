package level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * Route "levelRank" (LevelPage): its two tabs, wealth and charm, and their pages; left for another page and come back
 * to (its view made again, the page kept on the back stack), it still shows both.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class LevelRankTabsTest {

    @Test
    public void backFromAnotherPageTheTabsAndPagesAreStillThere() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LevelPage page = new LevelPage();
        Bundle args = new Bundle();
        args.putString("type", "\u9b45\u529b\u7b49\u7ea7");
        page.setArguments(args);
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(2, ((TabLayout) page.requireView().findViewById(2131362632)).getTabCount());

        // away to another page and back
        fm.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        fm.executePendingTransactions();
        assertNull(page.getView());
        fm.popBackStackImmediate();
        FormServer.idleFor(100);

        ViewPager pager = page.requireView().findViewById(2131362630);
        assertNotNull(pager.getAdapter());
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, ((TabLayout) page.requireView().findViewById(2131362632)).getTabCount());
    }
}
