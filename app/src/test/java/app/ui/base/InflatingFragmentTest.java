/*
 * Adds a minimal subclass of InflatingFragment to a bare activity and checks that a view from the
 * layout its getLayoutId returns is shown.
 */
package app.ui.base;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jalvatra.android.R;

/** A page over InflatingFragment shows the layout it names inside the dimmed root; it inflated layout 0 and crashed. */
@RunWith(RobolectricTestRunner.class)
public class InflatingFragmentTest {

    /**
     * Public and static so the fragment manager can instantiate it; its only job is to name a
     * layout.
     */
    public static final class TitlePage extends InflatingFragment {
        @Override
        public int getLayoutId() {
            return R.layout.title_model_base;
        }
    }

    @Test
    public void thePageShowsItsOwnLayoutInTheRoot() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TitlePage page = new TitlePage();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        assertTrue(page.requireView().findViewById(R.id.title).isShown());
    }
}
